package ixlenix.hdqsmnq.com;

import android.app.Application;

import org.garlebex.tourtip.log.OceanLogManager;
import org.garlebex.tourtip.log.TourTipLogManager;
import org.garlebex.umeng.UmengEvent;

/**
 * 应用入口：初始化埋点、友盟和数据上报
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, before any Activity, so reporters are set up before MainActivity
        // calls them.
        TourTipLogManager.onApplicationCreate(this);
        UmengEvent.initApplication(this);
        // Starts the 30 s pause checker, once per process.
        OceanLogManager.onGameStart(this);
    }
}
