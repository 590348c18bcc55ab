/*
 * Derives a hashed device identifier from the first usable of four sources, tried in order: Wi-Fi
 * MAC address, telephony device id, SIM serial number, then a random UUID kept in app preferences
 * under device-uuid. Each source gets its own prefix before hashing, so equal raw values from
 * different sources hash differently. Any exception thrown along the way drops to the catch block,
 * which uses the stored UUID, so a value is returned whenever that fallback succeeds.
 */
package com.welvavan.framework.base.widget;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.utils.HashUtil;
import com.welvavan.framework.base.utils.StringUtil;

import java.util.UUID;

public class DeviceIdHelper {
    public static String getDeviceId() {
        Context ctx = AppConfig.getInstance().getContext();
        StringBuilder sb = new StringBuilder();
        String retval = null;

        try {
            // A null manager or connection info here throws, and the catch block turns that into
            // the UUID fallback.
            WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String wifiMac = info.getMacAddress();
            if (wifiMac != null) {
                wifiMac = wifiMac.trim();
            }

            // A whitespace-only value, or the fixed address that current platforms report instead
            // of the real one, counts as absent and falls through to the next source.
            if ((wifiMac != null) && (wifiMac.length() > 0) && !"02:00:00:00:00:00".equals(wifiMac)) {
                sb.append("wifi");
                sb.append(wifiMac);
                Log.d("[DeviceID Wifi]", sb.toString());
                retval = HashUtil.hash(sb.toString());
                return retval;
            }

            TelephonyManager phonyMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // If reading telephony ids throws, the SIM serial step is skipped and control goes
            // straight to the catch block's UUID path.
            String imei = phonyMgr.getDeviceId();
            if (imei != null) {
                imei = imei.trim();
            }

            if ((imei != null) && (imei.length() > 0)) {
                sb.append("imei");
                sb.append(imei);
                Log.d("[DeviceID IMEI]", sb.toString());
                retval = HashUtil.hash(sb.toString());
                return retval;
            }

            String simSn = phonyMgr.getSimSerialNumber();
            if (simSn != null) {
                simSn = simSn.trim();
            }

            if ((simSn != null) && (simSn.length() > 0)) {
                sb.append("sn");
                sb.append(simSn);
                Log.d("[DeviceID SN]", sb.toString());
                retval = HashUtil.hash(sb.toString());
                return retval;
            }

            // Storing the generated UUID keeps this source stable: the second call reads the saved
            // value instead of generating a new one.
            String uuid = AppPreferences.getInstance().getString("device-uuid");
            if (StringUtil.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                AppPreferences.getInstance().putString("device-uuid", uuid);
            }
            sb.append("duuid");
            sb.append(uuid);
            Log.d("[DeviceID UUID]", sb.toString());
            retval = HashUtil.hash(sb.toString());
        } catch (Exception e) {
            // String.valueOf keeps a null exception message from reaching the log call, logging
            // the text null instead.
            Log.e("[Error Get DeviceID]", String.valueOf(e.getMessage()));
            String uuid = AppPreferences.getInstance().getString("device-uuid");
            if (StringUtil.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                AppPreferences.getInstance().putString("device-uuid", uuid);
            }
            sb.append("duuid");
            sb.append(uuid);
            Log.d("[Using DeviceID UUID]", sb.toString());
            retval = HashUtil.hash(sb.toString());
        }

        // Reached only by the UUID paths; each hardware source returns from inside the try block.
        return retval;
    }
}
