/*
 * Picks one identifier string for the device. It tries the telephony device id first, then the
 * Wi-Fi MAC address, then the secure ANDROID_ID setting, and returns an empty string if any step
 * throws.
 */
package com.zallalio.rxhttp.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceUtil {
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can return null or empty, which lets the fallbacks below run; without
            // the phone-state permission it throws instead, which sends control to the catch.
            String device_id = tm.getDeviceId();

            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            // Fall back to the MAC address, then to ANDROID_ID
            if (TextUtils.isEmpty(device_id) && !"02:00:00:00:00:00".equals(mac)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            return device_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
