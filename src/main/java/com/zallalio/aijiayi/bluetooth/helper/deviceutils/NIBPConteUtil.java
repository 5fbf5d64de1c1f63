/*
 * Uses a device SDK to find a blood pressure device whose name contains "NIBP04" and read its
 * measurements, reporting every step with device type 4. init(context) creates the SDK, and
 * serach() starts a scan. The first matching device is stored and the scan stopped; if isONAll was
 * passed as true, communication starts right away, otherwise the caller calls content(). The
 * returned JSON is parsed into an NIBPList and its last reading is passed to bluSuccess.
 * Communication is then stopped and isStart cleared.
 */
package com.zallalio.aijiayi.bluetooth.helper.deviceutils;

import android.content.Context;

import com.valberia.bp.code.base.ValberiaDevice;
import com.valberia.bp.code.callback.BluetoothSearchCallback;
import com.valberia.bp.code.callback.CommunicateCallback;
import com.valberia.bp.code.connect.ValberiaSdk;
import com.valberia.bp.code.tools.Utils;
import com.zallalio.aijiayi.bluetooth.helper.bean.NIBPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.NIBPList;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;
import com.zallalio.aijiayi.bluetooth.helper.utils.LogInfo;
import com.zallalio.rxhttp.utils.GsonUtil;

/**
 * NIBP device adapter
 */
public class NIBPConteUtil {

    private ValberiaSdk sdk;
    private Context context;
    private ValberiaDevice nowContectDevice;
    private IBluInCallBack iBluCallBack;
    /**
     * Set by serach(), cleared once a communication result arrives, and open to callers through
     * isStart()/setStart().
     */
    private boolean isStart = false;
    private boolean isSuccess = false;
    /**
     * Chosen per search; when true a found device is connected at once instead of waiting for
     * content().
     */
    private boolean isONAll;

    public NIBPConteUtil(IBluInCallBack iBluCallBack) {
        this.iBluCallBack = iBluCallBack;
    }

    public ValberiaDevice getNowContectDevice() {
        return nowContectDevice;
    }

    /**
     * Each call replaces the SDK instance; since stop() drops it, init() must run again before
     * another serach() or content().
     */
    public void init(Context context) {
        this.context = context;
        sdk = new ValberiaSdk();
        sdk.init("ff", true);
    }

    public void serach(boolean isONAll) {
        this.isONAll = isONAll;
        isStart = true;
        isSuccess = false;
        sdk.startBluetoothSearch(bluetoothSearchCallback, 10 * 1000);
        iBluCallBack.bluState(4, 1, "开始搜索");
    }

    /**
     * Uses the device found by the last search. nowContectDevice is null until
     * onValberiaDeviceFound() has matched one.
     */
    public void content() {
        isSuccess = false;
        sdk.startCommunicate(context, nowContectDevice, communicateCallback);
        iBluCallBack.bluState(4, 4, "开始连接");
    }

    public void stop() {
        sdk.stopBluetoothSearch();
        sdk.stopCommunicate();
        sdk = null;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    BluetoothSearchCallback bluetoothSearchCallback = new BluetoothSearchCallback() {
        @Override
        public void onSearchComplete() {

        }

        @Override
        public void onSearchError(int i) {
            LogInfo.logDebug("搜索错误" + i + "   " + getErrorMsg(i));
            iBluCallBack.bluState(4, 6, "搜索失败  " + i + "     " + getErrorMsg(i));
            iBluCallBack.bluError(4, 6, "搜索失败  " + i + "     " + getErrorMsg(i));
        }

        @Override
        public void onValberiaDeviceFound(ValberiaDevice valberiaDevice) {
            // Nameless devices are skipped before the contains() check.
            if (valberiaDevice.getName() == null) return;
            // Any name containing the text matches; if another match arrives before the scan
            // stops, it replaces the stored device.
            if (valberiaDevice.getName().contains("NIBP04")) {
                nowContectDevice = valberiaDevice;
                iBluCallBack.bluState(4, 5, "连接成功");
                LogInfo.logDebug("广播包:" + Utils.bytesToHexString(valberiaDevice.getRecord()));
                sdk.stopBluetoothSearch();
                if (isONAll) {
                    sdk.startCommunicate(context, valberiaDevice, communicateCallback);
                    iBluCallBack.bluState(4, 4, "开始连接");
                }
            }
        }
    };
    private CommunicateCallback communicateCallback = new CommunicateCallback() {

        @Override
        public void onCommunicateSuccess(String json) {
            LogInfo.logDebug("结果:" + json);
            iBluCallBack.bluState(4, 7, "读取成功");
            // With three readings the entry at index 2 is used; a null or empty list leaves
            // isSuccess false, so state 9 is sent below instead.
            NIBPList list = GsonUtil.gson().fromJson(json, NIBPList.class);
            if (list != null && list.getBloodPressureData() != null && list.getBloodPressureData().size() > 0) {
                NIBPBean bean = list.getBloodPressureData().get(list.getBloodPressureData().size() - 1);
                iBluCallBack.bluSuccess(4, bean);
                isSuccess = true;
            }
            // isSuccess is set only above and cleared when serach() or content() starts again. After
            // one success, the failure messages here and in onCommunicateFailed() stay silent until then.
            sdk.stopCommunicate();
            if (!isSuccess) {
                iBluCallBack.bluState(4, 9, "未连接或已断开");
            }
            isStart = false;
        }

        // Only reported while no reading has succeeded in the current round.
        @Override
        public void onCommunicateFailed(int i) {
            if (!isSuccess) {
                LogInfo.logDebug("通信出错代码:" + i + "  错误信息:" + getErrorMsg(i));
                iBluCallBack.bluState(4, 8, "读取失败通信出错代码:" + i + "  错误信息:" + getErrorMsg(i));
                iBluCallBack.bluError(4, 8, "读取失败通信出错代码:" + i + "  错误信息:" + getErrorMsg(i));
            }
        }

        @Override
        public void onCommunicateProgress(int i) {
            LogInfo.logDebug("通信进度 = " + i);
        }

    };

    /**
     * Unlisted codes such as 15 to 18, 20 and above, or negatives give an empty string, so the
     * message carries only the number; codes 0 and 3 share one text, and 7 and 14 share another.
     */
    private String getErrorMsg(int code) {
        String msg = "";
        switch (code) {
            case 0:
                msg = "无错误";
                break;
            case 1:
                msg = "测量失败";
                break;
            case 2:
                msg = "自检失败";
                break;
            case 3:
                msg = "无错误";
                break;
            case 4:
                msg = "电池电量低";
                break;
            case 5:
                msg = "取消测量";
                break;
            case 6:
                msg = "袖带松";
                break;
            case 7:
                msg = "漏气";
                break;
            case 8:
                msg = "气压错误";
                break;
            case 9:
                msg = "弱信号";
                break;
            case 10:
                msg = "超范围";
                break;
            case 11:
                msg = "过分运动";
                break;
            case 12:
                msg = "过压";
                break;
            case 13:
                msg = "信号饱和";
                break;
            case 14:
                msg = "漏气";
                break;
            case 19:
                msg = "超时";
                break;
        }
        return msg;
    }
}
