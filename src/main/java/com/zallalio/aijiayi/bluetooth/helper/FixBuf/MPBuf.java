/*
 * Drives a request-and-reply exchange with a device over an output stream. sendStartOrder writes a
 * time-setting command, and each assembled reply passed to write picks the next command by its
 * first byte. The order is time set, parameter query, fixed parameter setting, record-count
 * request, per-record info and data requests indexed by _receCount, then a delete command whose
 * reply closes the session. Decoded records sit in the DevicePackManager, and the first record
 * becomes an MPBean for the success callback, with its result codes turned into text.
 */
package com.zallalio.aijiayi.bluetooth.helper.FixBuf;

import com.zallalio.aijiayi.bluetooth.helper.bean.MPBean;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10.DeviceCommand;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10.DeviceData;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10.DevicePackManager;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10.QueryParamInfo;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10.SetParamInfo;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluClose;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;
import com.zallalio.aijiayi.bluetooth.helper.utils.DateUtil;
import com.zallalio.aijiayi.bluetooth.helper.utils.LogInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MPBuf extends BaseBuf {
    /**
     * Created once in the constructor and never replaced here; it assembles chunks and holds the
     * count, progress and records that the reply cases read.
     */
    private DevicePackManager mPackManager;
    /**
     * Record index passed to GET_DATA_INFO(2, …) and GET_DATA; it starts at 1, grows by one after
     * each 0xFF reply, and is not reset anywhere here.
     */
    private int _receCount = 1;

    public MPBuf(IBluInCallBack iBluCallBack, IBluClose iBluClose) {
        super(iBluCallBack, iBluClose);
        this.mPackManager = new DevicePackManager();
    }

    @Override
    public void sendStartOrder(OutputStream mOutputStream) throws IOException {
        mOutputStream.write(DeviceCommand.SET_TIME());
    }

    @Override
    public void write(byte[] data, int length, OutputStream mOutputStream) throws Exception {
        // Holding the instance lock keeps the close check, message assembly and reply write
        // together for each chunk, so chunks from two threads cannot interleave in the pack
        // manager.
        synchronized (MPBuf.this) {
            if (isClose) {
                return;
            }
            // A null result produces no reply or callback; only a message that comes back reaches
            // the switch on its first byte.
            byte[] msg = mPackManager.arrangeMessage(data, length);
            if (msg == null) {
                return;
            }


            // Each case writes at most one next command; 0xD0 and any byte not listed get no
            // reply.
            switch (msg[0]) {
                case (byte) 0xC0:
                    //设备数据删除成功
                    LogInfo.logDebug("设备数据删除成功");
                    iBluClose.onClose(1);
                    break;
                case (byte) 0xC1:
                    //设备数据删除失败
                    LogInfo.logDebug("设备数据删除失败");
                    iBluClose.onClose(1);
                    break;
                //请求设备数据包数
                case (byte) 0xE0:
                    //代表获取病例数
                    int num = mPackManager.mCount;
                    LogInfo.logDebug("病例信息个数 = " + num);
                    if (num > 0) {
                        LogInfo.logDebug("发送获取心电片段信息命令，病例索引号 = " + _receCount);
                        mOutputStream.write(DeviceCommand.GET_DATA_INFO(2, _receCount));
                    } else {
                        //设备中没有病例数据
                        iBluCallBack.bluState(1, 8, "读取失败  中没有数据");
                        iBluCallBack.bluError(1, 8, "康泰便携式心电计PM10中没有数据");
                        iBluClose.onClose(3);
                    }
                    break;
                //数据请求
                case (byte) 0xFF:
                    LogInfo.logDebug("当前接收数据百分比 = " + mPackManager.percent);
                    // Incremented before any command goes out, so later GET_DATA_INFO or GET_DATA
                    // calls address the next index.
                    _receCount += 1;

                    for (int i = 0; i < mPackManager.mDeviceDatas.size(); i++) {
                        mAllData = mPackManager.mDeviceDatas.get(i).mYear + "年" + mPackManager.mDeviceDatas.get(i).mMonth + "月" + mPackManager.mDeviceDatas.get(i).mDay + "日"
                                + mPackManager.mDeviceDatas.get(i).mHour + "时" + mPackManager.mDeviceDatas.get(i).mMin + "分" + mPackManager.mDeviceDatas.get(i).mSec + "秒"
                                + "脉率值：" + mPackManager.mDeviceDatas.get(i).hr + "结果：" + Arrays.toString(mPackManager.mDeviceDatas.get(i).mResult);
                    }

                    // Only the first record, index 0, becomes a bean for bluSuccess; an empty list
                    // reports error code 8, and in both branches the delete command is still sent.
                    if (mPackManager.mDeviceDatas != null && mPackManager.mDeviceDatas.size() > 0) {
                        iBluCallBack.bluState(1, 7, "读取成功");
                        iBluCallBack.bluSuccess(1, getPMBean(mPackManager.mDeviceDatas.get(0)));
                    } else {
                        iBluCallBack.bluState(1, 8, "读取失败  中没有数据");
                        iBluCallBack.bluError(1, 8, "康泰便携式心电计PM10中没有数据");
                    }

                    try {
                        // Pauses 200 ms while still holding the lock; an interrupt is printed and
                        // the delete still goes out.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    LogInfo.logDebug("数据接收完毕，发送删除命令" + mAllData);

                    mOutputStream.write(DeviceCommand.DELETE_DATA(0, 0));
                    break;
                case (byte) 0xF2:
                    //设置时间成功
                    LogInfo.logDebug("对时成功");
                    mOutputStream.write(DeviceCommand.GET_PARAM());
                    break;
                case (byte) 0xF3:
                    //设备参数
                    QueryParamInfo queryParamInfo = mPackManager.getmQueryOrSetParam();

                    // Per the case comments, 0 answers the parameter query and 1 confirms a
                    // setting; any other value sends nothing.
                    switch (queryParamInfo.getQureyReturnOrSetReturn()) {
                        //查询相关信息
                        case 0:
                            LogInfo.logDebug("查询参数信息成功");
                            getInfo(queryParamInfo);

                            // These fixed settings are sent whatever the query returned.
                            SetParamInfo setParam = new SetParamInfo();
                            //语言
                            setParam.setCurrentLanguage(1);
                            setParam.setWaveFilter(true);
                            setParam.setAntialias(true);
                            setParam.setMeasureMode(true);
                            setParam.setSaveTime(SetParamInfo.SaveTimeChoose.TIME_10);
                            setParam.setHeartbeatSound(true);
                            setParam.setShieldAnalyseSet(false);

                            mOutputStream.write(DeviceCommand.SET_PARAM(setParam));
                            break;
                        //设置相关信息
                        case 1:
                            LogInfo.logDebug("设置参数信息发送成功");
                            // Moves on with a record-count request using index 0, unlike the
                            // per-record calls that pass _receCount.
                            mOutputStream.write(DeviceCommand.GET_DATA_INFO(1, 0));
                            break;
                    }

                    break;

                case (byte) 0xD0:
                    break;
                case (byte) 0xE1:
                    //请求设备数据
                    LogInfo.logDebug("数据：" + mAllData);
                    // Requests the data of the record at the current _receCount index.
                    mOutputStream.write(DeviceCommand.GET_DATA(_receCount));
                    break;
            }
        }
    }

    /**
     * Reads each queried setting and writes the supported language codes as ints with a trailing
     * space each, e.g. bytes {1, 2} give "1 2 ".
     */
    private void getInfo(QueryParamInfo queryParamInfo) {
        queryParamInfo.getCurrentLanguage();
        queryParamInfo.getWaveFilter();
        queryParamInfo.getAntialias();
        queryParamInfo.getMeasureMode();
        queryParamInfo.getSaveTime();
        queryParamInfo.getHeartbeatSound();
        queryParamInfo.getShieldAnalyseSet();
        byte[] supportLanguages = queryParamInfo.getSupportLanguages();
        StringBuilder mInfo = new StringBuilder();
        for (int i = 0; i < supportLanguages.length; i++) {
            mInfo.append((int) supportLanguages[i] + " ");
        }
    }

    /**
     * Returns null for a null record. The year is space-padded to four digits and the other fields
     * zero-padded to two, e.g. month 3 becomes 03, and that string is converted to the measure
     * timestamp with an empty format argument.
     */
    private MPBean getPMBean(DeviceData deviceData) {
        if (deviceData != null) {
            MPBean mpBean = new MPBean();
            mpBean.setDeviceTime(String.format("%4d-%02d-%02d %02d:%02d:%02d", deviceData.mYear, deviceData.mMonth, deviceData.mDay, deviceData.mHour, deviceData.mMin, deviceData.mSec));
            mpBean.setMeasureTime(DateUtil.date2TimeStamp(mpBean.getDeviceTime(), ""));
            mpBean.setPulseRate(deviceData.hr);
            mpBean.setmCaseData(deviceData.mCaseData);
            mpBean.setmResult(deviceData.mResult);
            mpBean.setMeasureperiodTime(deviceData.duration);
            mpBean.setResult(getResultMsgs(deviceData.mResult));

            return mpBean;
        }
        return null;
    }

    /**
     * Turns result codes into space-separated text. Each code is added once, and
     * "未见异常" is dropped when another finding is listed. Example: {0, 2, 2, 9} gives "偶发室早 心动过缓".
     * An empty array reaches listToString with an empty list and throws.
     */
    private String getResultMsgs(byte[] results) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < results.length; i++) {
            String resultMsg = getResultMsg(results[i]);
            if (!list.contains(resultMsg)) {
                list.add(resultMsg);
            }
        }
        if (list.contains("未见异常") && list.size() > 1) {
            list.remove("未见异常");
        }
        return listToString(list, ' ');
    }

    /**
     * Appends the separator after every element and then cuts the last character, e.g. [A, B]
     * gives "A B " and then "A B".
     */
    private String listToString(List<String> stringList, char separator) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            result.append(stringList.get(i));
            result.append(separator);
        }
        return result.toString().substring(0, result.toString().length() - 1);
    }

    /**
     * Receives a byte widened to int, so a byte with the high bit set arrives negative and falls
     * to the default; codes 1 to 13 each name a finding, and 0 or any other value gives "未见异常".
     */
    private String getResultMsg(int resultId) {
        String msg;
        switch (resultId) {
            case 1:
                msg = "漏搏";
                break;
            case 2:
                msg = "偶发室早";
                break;
            case 3:
                msg = "室早三联律";
                break;
            case 4:
                msg = "室早二联律";
                break;
            case 5:
                msg = "成对室早";
                break;
            case 6:
                msg = "室早三连发";
                break;
            case 7:
                msg = "室早四连发";
                break;
            case 8:
                msg = "室早RonT";
                break;
            case 9:
                msg = "心动过缓";
                break;
            case 10:
                msg = "心动过速";
                break;
            case 11:
                msg = "心律不齐";
                break;
            case 12:
                msg = "ST抬高";
                break;
            case 13:
                msg = "ST压低";
                break;
            case 0:
            default:
                msg = "未见异常";
                break;
        }
        return msg;
    }
}
