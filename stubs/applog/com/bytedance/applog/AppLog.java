// Stand-in for the AppLog SDK, an ad-attribution service that no registry here serves: init keeps
// the config, and each event is written to the Android log under the tag "AppLog" in place of
// being sent.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class AppLog {
    static final String TAG = "AppLog";

    private static InitConfig config;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        Log.i(TAG, "init: " + initConfig);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "onEventV3: " + event + " " + params + (config == null ? " (not initialised)" : ""));
    }
}
