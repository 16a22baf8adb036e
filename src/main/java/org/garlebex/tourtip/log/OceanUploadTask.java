package org.garlebex.tourtip.log;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.garlebex.util.NetUtils;

final class OceanUploadTask implements Runnable {
    final Context context;
    final JSONObject data;
    final int event;

    OceanUploadTask(Context context, JSONObject data, int event) {
        this.context = context;
        this.data = data;
        this.event = event;
    }

    @Override
    public void run() {
        // Device and package info are read again on every upload, in this background task.
        OceanDeviceInfo oceanDeviceInfo = new OceanDeviceInfo(context);
        OceanPackageInfo oceanPackageInfo = new OceanPackageInfo(context);
        try {
            Map<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/json;charset=UTF-8");
            // 构建请求、设备公共数据
            data.put("event", this.event);
            data.put("device", oceanDeviceInfo.parseJSON());
            data.put("package", oceanPackageInfo.parseJSON());

            // 发送请求数据
            Log.d(OceanLogManager.TAG, "[*] ocean req: " + data.toString());
            // Runs a blocking network call, so this task must not run on the main thread. Failures
            // are only logged and there is no retry.
            String resp = NetUtils.post(OceanLogManager.OCEAN_UPLOAD_URL, header, data.toString());
            Log.d(OceanLogManager.TAG, "[*] ocean resp: " + resp);
        } catch (Exception e) {
            Log.e(OceanLogManager.TAG, "[-] upload error: ", e);
        }
    }
}
