package ixlenix.hdqsmnq.com;

import android.app.Activity;
import android.os.Bundle;

import org.garlebex.tourtip.log.OceanLogManager;
import org.garlebex.tourtip.log.TourTipLogManager;
import org.garlebex.umeng.UmengEvent;

/**
 * 启动页：把生命周期转给各个上报入口
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each reporter is called after super, so the Activity has entered that state before they
        // see it.
        TourTipLogManager.onActivityCreate(this);
        UmengEvent.initActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TourTipLogManager.onActivityResume(this);
        OceanLogManager.onGameResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // OceanLogManager reports play time here; MainActivityTest waits for this pause as upload
        // event 2.
        TourTipLogManager.onActivityPause(this);
        OceanLogManager.onGamePause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TourTipLogManager.onActivityDestroy(this);
        OceanLogManager.onGameExit(this);
    }
}
