// Stand-in for the AppLog SDK's game event helper, which no registry here serves: each call
// becomes an AppLog.onEventV3 event that carries all of its arguments, a null one as JSON null.
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameReportHelper {

    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        try {
            JSONObject params = new JSONObject();
            params.put("method", method);
            params.put("is_success", isSuccess);
            AppLog.onEventV3("register", params);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void onEventPurchase(String type, String name, String id, int number,
            String channel, String currency, boolean isSuccess, int amount) {
        try {
            JSONObject params = new JSONObject();
            params.put("type", JSONObject.wrap(type));
            params.put("name", JSONObject.wrap(name));
            params.put("id", JSONObject.wrap(id));
            params.put("number", number);
            params.put("channel", JSONObject.wrap(channel));
            params.put("currency", JSONObject.wrap(currency));
            params.put("is_success", isSuccess);
            params.put("amount", amount);
            AppLog.onEventV3("purchase", params);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
