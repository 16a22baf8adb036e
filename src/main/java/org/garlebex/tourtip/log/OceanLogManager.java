package org.garlebex.tourtip.log;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

/**
 * 数据上报
 * 1、广告数据
 * 2、支付数据
 * 3、游戏数据：开始游戏、暂停游戏（附带游戏时长）、注册
 */
public class OceanLogManager {

    public static final String TAG = "OCEAN";

    public static String OCEAN_UPLOAD_URL = "https://203.0.113.10:7979/ad/userData/upload";

    private static boolean oceanTrigger = false;
    private static long resumeTimestamp = 0;
    private static long pausedTimestamp = 0;
    /**
     * In milliseconds. A resume counts as a new start only if at least 50 s have passed since the
     * last pause. For example, pausing at 100000 and resuming at 140000 is a 40000 ms gap, so no
     * start is reported.
     */
    private static final long RESUME_IGNORE_INTERVAL = 50000;   // 作用于开始游戏，暂停到恢复的间隔不小于该值时上报一次开始游戏，否则不上报
    private static int playtime = 0;    // 游戏时长，累加上报
    /**
     * In milliseconds. A pause that comes less than 1 s after the last resume does not upload, and
     * playtime keeps accumulating.
     */
    private static final long PAUSE_IGNORE_INTERVAL = 1000; // 不小于该值上报游戏暂停事件，累加上报时长，否则忽略掉
    private static boolean pauseFlag = false;// 上报产生一次暂停事件，暂停计时不再触发
    private static boolean isPlaying = false;
    private static final long PAUSE_CHECK_INTERVAL = 1000 * 30;
    public static final int AD_EVENT_ERROR = -2;
    public static final int AD_EVENT_CLOSE = -1;
    public static final int AD_EVENT_SHOW = 0;
    public static final int AD_EVENT_CLICK = 1;
    private static final int EVENT_GAME_START = 1;
    private static final int EVENT_GAME_PAUSE = 2;
    private static final int EVENT_GAME_REG = 3;
    private static final int EVENT_GAME_BILLING = 4;
    private static final int EVENT_GAME_AD = 5;


    public static final int AD_TYPE_SPLASH = 0;
    public static final int AD_TYPE_BANNER = 1;
    public static final int AD_TYPE_BANNER_EXPRESS = 2;
    public static final int AD_TYPE_BANNER_NATIVE = 3;
    public static final int AD_TYPE_INTERSTITIAL = 4;
    public static final int AD_TYPE_INTERSTITIAL_EXPRESS = 5;
    public static final int AD_TYPE_INTERSTITIAL_NATIVE = 6;
    public static final int AD_TYPE_REWARDED_VIDEO = 7;
    public static final int AD_TYPE_SCREEN_VIDEO = 8;
    public static final int AD_EVENT_COMPLETE = 2;

    /**
     * Each call starts a new background thread that never stops. Calling this twice runs two
     * checkers at once.
     */
    public static void onGameStart(Context context) {
        oceanTrigger = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(true) {
                    try {
                        Thread.sleep(PAUSE_CHECK_INTERVAL);
                        synchronized (OceanLogManager.class) {
                            // Every 30 s, a session still marked playing and not paused since the last
                            // tick is reported as a pause. The session is then marked playing again,
                            // so duration keeps being reported in 30 s slices.
                            if(!pauseFlag && isPlaying) {
                                onGamePause(context);
                                isPlaying = true;
                            }
                            // Clearing the flag every tick means a real pause only suppresses the next
                            // check.
                            pauseFlag = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static void onGameExit(Context context) {
    }

    /**
     * Whole seconds of the interval are added to playtime, so 2500 ms adds 2. Before the first
     * resume, resumeTimestamp is 0, so the interval is the whole uptime.
     */
    public static synchronized void onGamePause(Context context) {
        isPlaying = false;
        pausedTimestamp = SystemClock.elapsedRealtime();
        long interval = pausedTimestamp - resumeTimestamp;
        playtime += (interval / 1000);
        if(interval >= PAUSE_IGNORE_INTERVAL) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("duration", playtime);
                upload(context, EVENT_GAME_PAUSE, jsonObject);
                // Reset only after a reported pause. Restarting the resume clock here stops the
                // next periodic pause from counting the same time twice.
                playtime = 0;
                pauseFlag = true;
                resumeTimestamp = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                Log.e(OceanLogManager.TAG, "onGamePause error: ", e);
            }
        }
    }

    public static synchronized void onGameResume(Context context) {
        isPlaying = true;
        resumeTimestamp = SystemClock.elapsedRealtime();
        // pausedTimestamp starts at 0, so the first resume counts as a start once uptime reaches
        // 50 s.
        if (resumeTimestamp - pausedTimestamp >= RESUME_IGNORE_INTERVAL) {
            try {
                JSONObject jsonObject = new JSONObject();
                upload(context, EVENT_GAME_START, jsonObject);
            } catch (Exception e) {
                Log.e(OceanLogManager.TAG, "onGameStart error: ", e);
            }
        }
    }

    public static void onGameRegister(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            upload(context, EVENT_GAME_REG, jsonObject);
        } catch (Exception e) {
            Log.e(OceanLogManager.TAG, "onGameRegister error: ", e);
        }
    }

    public static void onBilling(Context context, String productId, String productName, boolean isSuccess, String price) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject billing = new JSONObject();
            billing.put("productId", productId);
            billing.put("productName", productName);
            // A price that is not a plain integer string throws here. The event is then logged and
            // skipped.
            billing.put("price", Integer.parseInt(price));
            billing.put("isSuccess", isSuccess);
            jsonObject.put("billing", billing);
            upload(context, EVENT_GAME_BILLING, jsonObject);
        } catch (Exception e) {
            Log.e(OceanLogManager.TAG, "onBilling error: ", e);
        }
    }

    public static void onAdvertise(Context context, int adType, String adPosId, int adEvent) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject adObj = new JSONObject();
            adObj.put("adType", adType);
            adObj.put("adPosId", adPosId);
            adObj.put("adEvent", adEvent);
            jsonObject.put("ad", adObj);
            upload(context, EVENT_GAME_AD, jsonObject);
        } catch (Exception e) {
            Log.e(OceanLogManager.TAG, "onAdvertise error: ", e);
        }
    }

    private static void upload(final Context context, final int event, final JSONObject data) {
        new Thread(new OceanUploadTask(context, data, event)).start();
    }
}
