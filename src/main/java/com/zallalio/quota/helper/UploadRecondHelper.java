package com.zallalio.quota.helper;

import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.zallalio.aijiayi.bluetooth.helper.BluetoothHelper;
import com.zallalio.aijiayi.bluetooth.helper.utils.MapUtil;
import com.zallalio.quota.utils.BluetoochUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every manual upload carries besides its reading: who it belongs to and the phone
 * it was entered on. Values are never null, since the form posts reject null.
 */
public class UploadRecondHelper {

    /**
     * userName, idCard and phoneNumber of the stored user; empty ones are left out.
     */
    public static Map<String, String> getUserInfo() {
        return MapUtil.objectToMap(BluetoochUtil.getUserBean());
    }

    /**
     * phoneBrand, phoneCode, phoneType and platformCode, as the device uploads send them.
     */
    public static Map<String, String> getPublicParams() {
        Map<String, String> map = new HashMap<>();
        map.put("phoneBrand", StringUtils.null2Length0(Build.BRAND));
        map.put("phoneCode", StringUtils.null2Length0(Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID)));
        map.put("phoneType", StringUtils.null2Length0(Build.MODEL));
        map.put("platformCode", StringUtils.null2Length0(BluetoothHelper.getInstance().getPlatformCode()));
        return map;
    }
}
