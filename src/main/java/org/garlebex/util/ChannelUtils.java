/*
 * Maps the fixed channel label to a reporting category by checking it against substring and
 * exact-name rules in order, and logs the result under one tag. Both methods read the same
 * CHANNEL_NAME field and differ only in their rule lists. The first matching branch wins, and a
 * label that matches no rule is returned unchanged.
 */
package org.garlebex.util;

import android.util.Log;

public class ChannelUtils {
    private static String TAG = "IL_BRIDGE";
    private static String CHANNEL_NAME = "游品巨量";
    public static String test = "游品巨量";

    /**
     * 按渠道名归类渠道
     */
    public static String getChannelName() {
        if (CHANNEL_NAME == null || CHANNEL_NAME == "") {
        }

        String flavor;
        // Order matters: a label with the stub marker becomes UNKNOWN even if it also holds an
        // ad-network keyword. The current label matches the next branch, so this method returns
        // 买量.
        if (CHANNEL_NAME.contains("_STUB")) {
            flavor = "UNKNOWN";
        } else if(CHANNEL_NAME.contains("抖音") || CHANNEL_NAME.contains("头条") || CHANNEL_NAME.contains("巨量") || CHANNEL_NAME.contains("联盟")){
            flavor = "买量";
        } else if (CHANNEL_NAME.equals("m4399") || CHANNEL_NAME.equals("mi") || CHANNEL_NAME.equals("vivo") || CHANNEL_NAME.equals("mz")) {
            flavor = "硬核";
        } else if (CHANNEL_NAME.contains("taptap") || CHANNEL_NAME.contains("好游快爆") || CHANNEL_NAME.contains("豌豆荚") || CHANNEL_NAME.contains("摸摸鱼") || CHANNEL_NAME.contains("酷酷跑")){
            flavor = "自有渠道";
        }else {
            // The fallback passes the raw label through, so callers can get values beyond the
            // categories above.
            flavor = CHANNEL_NAME;
        }

        Log.d(TAG, "ChannelController getChannelName: " + flavor);
        return flavor;
    }




    /**
     * 获得渠道
     */
    public static String oldGetChannelName() {
        if (CHANNEL_NAME == null || CHANNEL_NAME == "") {
        }

        String flavor;
        if (CHANNEL_NAME.contains("_STUB")) {
            flavor = "UNKNOWN";
        } else if(CHANNEL_NAME.contains("巨量")){
            flavor = "买量1";
        } else if (CHANNEL_NAME.contains("抖音") || CHANNEL_NAME.contains("头条")) {
            flavor = "买量2";
        }else if (CHANNEL_NAME.equals("m4399") || CHANNEL_NAME.equals("mi") || CHANNEL_NAME.equals("vivo") || CHANNEL_NAME.equals("mz")) {
            flavor = "硬核";
        } else {
            // There is no own-channel branch here, so store labels that getChannelName groups come
            // back unchanged.
            flavor = CHANNEL_NAME;
        }
        Log.d(TAG, "ChannelController getChannelName: " + flavor);
        return flavor;
    }




}
