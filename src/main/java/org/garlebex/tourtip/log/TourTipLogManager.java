package org.garlebex.tourtip.log;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import org.json.JSONObject;

/**
 * 记录日志：注册、自定义事件、支付
 */
public class TourTipLogManager {

    public static final String TAG = "TT_TourTip_Log";

    public static String APP_NAME = "huangdaoshengcunmoni_dailitest";
    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_CHANNEL = "游品巨量";

    private static Context logContext = null;

    /**
     * Returns true only on the first call for each install, and the flag is then saved. commit is
     * synchronous, so a second call right away already sees false.
     */
    private static boolean isNewUser(Context context) {
        Log.d(TAG, "Log isNewUser");

        SharedPreferences sp = context.getSharedPreferences("isNewUser", Context.MODE_PRIVATE);
        boolean isNew = sp.getBoolean("isNew", true);
        SharedPreferences.Editor editor = sp.edit();
        if (isNew) {
            editor.putBoolean("isNew", false);
            editor.commit();
        }
        Log.d(TAG, "isNewUser: " + isNew);
        return isNew;
    }

    /**
     * Registration is reported once, at the first activity creation after install. Clearing app
     * data reports it again.
     */
    public static void onActivityCreate(Activity activity) {
        Log.d(TAG, "Log onActivityCreate");
        if (isNewUser(activity)) {
            onRegister();
        }
    }

    public static void onActivityDestroy(Activity activity) {
        Log.d(TAG, "Log onActivityDestroy");
    }

    public static void onActivityPause(Activity activity) {
        Log.d(TAG, "Log onActivityPause");
    }

    public static void onActivityResume(Activity activity) {
        Log.d(TAG, "Log onActivityResume");
    }

    public static void onApplicationCreate(Context context) {
        Log.d(TAG, "Log onApplicationCreate: APP_ID=" + APP_ID + ", APP_NAME=" + APP_NAME + ", APP_CHANNEL=" + APP_CHANNEL);
        // The context is stored for the lifetime of the process. Pass the application context so
        // an activity is not kept alive.
        logContext = context;
        try {
            // 初始化埋点日志
            InitConfig config = new InitConfig(APP_ID, APP_CHANNEL);
            // AppLog.init runs inside try, so a failed init is only logged. Later events then go
            // to an uninitialised AppLog.
            config.setUriConfig(0);
            config.setEnablePlay(true);
            config.setAbEnable(false);
            config.setAutoStart(true);
            AppLog.init(context, config);
            Log.d(TAG, "onApplicationCreate success");
        } catch (Exception e) {
            Log.e(TAG, "onApplicationCreate error", e);
        }
    }

    public static void onEvent(String eventName, String key, String paramValue) {
        Log.d(TAG, "Log onEvent, eventName=" + eventName + ", key=" + key + ", value=" + paramValue);
        try {
            // 设置对应的参数和参数值构造args
            JSONObject params = new JSONObject();
            // Sends exactly one parameter. A null key makes put throw, and the event is then
            // skipped.
            params.put(key, paramValue);
            // 发送自定义事件
            AppLog.onEventV3(eventName, params);
        } catch (Exception e) {
            Log.e(TAG, "onEvent error", e);
        }
    }

    public static void onPurchase(String productId, String productName, boolean isSuccess, String price) {
        Log.d(TAG, "Log onPurchase, productId=" + productId + ", productName=" + productName + ", isSuccess=" + isSuccess + ", price=" + price);
        // price is in cents and is converted to whole units with integer division, so "199"
        // becomes 1. A non-numeric price throws NumberFormatException, which is not caught here.
        GameReportHelper.onEventPurchase(null, productName, productId, 1, null, null, isSuccess, Integer.parseInt(price) / 100);
    }

    public static void onRegister() {
        onRegister("single", true);
    }

    public static void onRegister(String method, boolean isSuccess) {
        Log.d(TAG, "Log onRegister, method=" + method + ", isSuccess=" + isSuccess);
        GameReportHelper.onEventRegister(method, isSuccess);
    }
}
