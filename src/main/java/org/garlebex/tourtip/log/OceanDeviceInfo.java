package org.garlebex.tourtip.log;

import android.content.Context;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import org.json.JSONObject;

public class OceanDeviceInfo {
    private String imei = "";
    private String imsi = "";
    private String androidId = "";
    private String iccid = "";
    private int cellId = -1;
    private int lac = -1;

    /**
     * Any failure, such as a missing phone-state permission, is caught for the whole block. Fields
     * not yet set keep their defaults: "" for strings and -1 for cellId and lac.
     */
    public OceanDeviceInfo(Context context) {
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            // Without telephony the strings stay "" and both cell values stay -1. androidId can
            // still be set here.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // These getters may return null. A null overwrites the "" default and is passed
                // through unchanged by the getters.
                this.imei = tm.getDeviceId();

                this.imsi = tm.getSubscriberId();

                this.iccid = tm.getSimSerialNumber();

                // 这种方式只能获取LAC和基站ID，通过LAC和基站ID可以从网络查询到基站的经纬度
                CellLocation cellLocation = tm.getCellLocation();
                // For GSM, cellId is the cell id and lac is the location area code. For CDMA, the
                // base station id goes into cellId and the network id goes into lac, so lac's
                // meaning depends on the network type.
                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                    this.cellId= gsmCellLocation.getCid();
                    this.lac = gsmCellLocation.getLac();
                } else if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    this.cellId= cdmaCellLocation.getBaseStationId();
                    this.lac = cdmaCellLocation.getNetworkId();
                }
            }
        } catch (Exception e) {
            Log.e(OceanLogManager.TAG, "OceanDeviceInfo init error: ", e);
        }
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public int getCellId() {
        return cellId;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public int getLac() {
        return lac;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    /**
     * Builds a fresh object on each call, with the keys imei, imsi, iccid, androidId, cellId and
     * lac. If put fails, the object comes back with only the keys written before the failure.
     */
    public JSONObject parseJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imei", this.imei);
            jsonObject.put("imsi", this.imsi);
            jsonObject.put("iccid", this.iccid);
            jsonObject.put("androidId", this.androidId);
            jsonObject.put("cellId", this.cellId);
            jsonObject.put("lac", this.lac);
        } catch (Exception e) {
            Log.e(OceanLogManager.TAG, "OceanDeviceInfo parseJSON error: ", e);
        }
        return jsonObject;
    }
}
