package org.garlebex.tourtip.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import org.json.JSONObject;

/**
 * Package name and version of this app, read once at construction; uploads carry them under
 * "package".
 */
public class OceanPackageInfo {
    private String packageName = "";
    private String versionName = "";
    private int versionCode = -1;

    /**
     * Any failure is caught for the whole block. Fields not yet set keep their defaults: "" for
     * strings and -1 for versionCode.
     */
    public OceanPackageInfo(Context context) {
        try {
            this.packageName = context.getPackageName();
            // Flags 0 asks for no extra PackageInfo data; only the two version fields are read.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(this.packageName, 0);
            this.versionName = packageInfo.versionName;
            this.versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Log.e(OceanLogManager.TAG, "OceanPackageInfo init error: ", e);
        }
    }

    /**
     * Builds a fresh object on each call, with the keys packageName, versionName and versionCode.
     */
    public JSONObject parseJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageName", this.packageName);
            // A null versionName, as when the manifest sets none, removes the key rather than
            // writing JSON null.
            jsonObject.put("versionName", this.versionName);
            jsonObject.put("versionCode", this.versionCode);
        } catch (Exception e) {
            Log.e(OceanLogManager.TAG, "OceanPackageInfo parseJSON error: ", e);
        }
        return jsonObject;
    }
}
