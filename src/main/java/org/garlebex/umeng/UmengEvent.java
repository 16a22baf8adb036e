/*
 * Sets up Umeng analytics and reports custom events through static calls. initApplication turns on
 * logging as configured and starts the SDK with the static key and channel fields. initActivity
 * stores the activity that setEvent later passes as the event context, so it should run before any
 * setEvent call. setEvent turns a JSON object string into a flat string map and reports it.
 */
package org.garlebex.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UmengEvent {
    private static Activity mActivity;
    public  static String app_key = "YOUR_UMENG_APP_KEY";
    public  static String channel = "游品巨量";
    public  static boolean isShowLog = false;
    private static String TAG = "UMENG_EVENT";

    public static void initActivity(Activity activity){
        Log.i(TAG, "UmengEvent initActivity ");
        mActivity = activity;
        UMConfigure.setProcessEvent(true);
    }
    public static void initApplication(Context context){
        Log.i(TAG, "UmengEvent initApplication app_key:"+app_key+"  channel:"+channel);
        // isShowLog is read only here, so it must be set before initApplication to take effect.
        UMConfigure.setLogEnabled(isShowLog);
        UMConfigure.init(context, app_key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void setEvent(String eventId,String eventInfo){

        Log.i(TAG, "UmengEvent setEvent eventId:"+eventId+"  msg:"+eventInfo);

        Map<String, Object> map = new HashMap<>();
        try{
            JSONObject obj = new JSONObject(eventInfo);
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                // optString turns every value into text, so {"level":3} is reported as "3" and
                // nested objects go in as their JSON text.
                map.put(key,obj.optString(key));
            }
        }catch (Exception e){
            // eventInfo 不是合法 JSON 时按已解析的参数上报
        }

        Log.i(TAG, "UmengEvent setEvent eventId："+eventId+" eventInfo:"+map);
        // Uses whatever activity initActivity last stored, shared by every event.
        MobclickAgent.onEventObject(mActivity, eventId, map);
    }

}
