package org.garlebex.util;

import android.util.Log;

/**
 * Classifies the fixed channel name into a reporting group.
 */
public class ChannelUtils {
    private static String TAG = "IL_BRIDGE";
    private static String CHANNAL_NAME = "游品巨量";
    public static String test = "游品巨量";

    /**
     * 按渠道名归类渠道
     */
    public static String getChannelName() {
        // This check has an empty body, so a null name still fails at the contains calls below.
        if (CHANNAL_NAME == null || CHANNAL_NAME == "") {
        }

        String flavor;
        // Order matters: a name matching several rules takes the first group, so "_STUB" outranks
        // the paid-traffic keywords.
        if (CHANNAL_NAME.contains("_STUB")) {
            flavor = "UNKNOWN";
        } else if(CHANNAL_NAME.contains("抖音") || CHANNAL_NAME.contains("头条") || CHANNAL_NAME.contains("巨量") || CHANNAL_NAME.contains("联盟")){
            flavor = "买量";
        } else if (CHANNAL_NAME.equals("m4399") || CHANNAL_NAME.equals("mi") || CHANNAL_NAME.equals("vivo") || CHANNAL_NAME.equals("mz")) {
            flavor = "硬核";
        } else if (CHANNAL_NAME.contains("taptap") || CHANNAL_NAME.contains("好游快爆") || CHANNAL_NAME.contains("豌豆荚") || CHANNAL_NAME.contains("摸摸鱼") || CHANNAL_NAME.contains("酷酷跑")){
            flavor = "自有渠道";
        }else {
            // Unrecognised channels are returned unchanged as their own group.
            flavor = CHANNAL_NAME;
        }

        Log.d(TAG, "ChannelController getChannelName: " + flavor);
        return flavor;
    }




    /**
     * 获得渠道
     */
    public static String oldGetChannelName() {
        // Same empty null check as getChannelName.
        if (CHANNAL_NAME == null || CHANNAL_NAME == "") {
        }

        String flavor;
        if (CHANNAL_NAME.contains("_STUB")) {
            flavor = "UNKNOWN";
        } else if(CHANNAL_NAME.contains("巨量")){
            flavor = "买量1";
        } else if (CHANNAL_NAME.contains("抖音") || CHANNAL_NAME.contains("头条")) {
            flavor = "买量2";
        }else if (CHANNAL_NAME.equals("m4399") || CHANNAL_NAME.equals("mi") || CHANNAL_NAME.equals("vivo") || CHANNAL_NAME.equals("mz")) {
            flavor = "硬核";
        } else {
            flavor = CHANNAL_NAME;
        }
        Log.d(TAG, "ChannelController getChannelName: " + flavor);
        return flavor;
    }




}
