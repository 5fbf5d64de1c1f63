/*
 * Runs the oximeter exchange over a Bluetooth stream: sendStartOrder sends a confirm command, and
 * write feeds each later block to a packet manager, whose result code picks the next command or a
 * report. The chain runs from clock correction through pedometer setup to repeated data requests,
 * until the final oximetry packet is decoded into a CMSBean and passed to bluSuccess. Most
 * failures report through bluState and bluError and then call iBluClose.onClose. Both entry points
 * lock on the instance, so a command is never written while another block is being handled.
 */
package com.zallalio.aijiayi.bluetooth.helper.FixBuf;

import com.zallalio.aijiayi.bluetooth.helper.bean.CMSBean;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d.DeviceCommand;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d.DeviceData50DJ_Jar;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d.DeviceDataPedometerJar;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d.DevicePackManager;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluClose;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;
import com.zallalio.aijiayi.bluetooth.helper.utils.DateUtil;
import com.zallalio.aijiayi.bluetooth.helper.utils.LogInfo;

import java.io.IOException;
import java.io.OutputStream;

import static com.zallalio.aijiayi.bluetooth.helper.Constants.Constants.BLU_STATE_READ_FAIL_NAME;
import static com.zallalio.aijiayi.bluetooth.helper.Constants.Constants.BLU_STATE_READ_FAIL_TYPE;
import static com.zallalio.aijiayi.bluetooth.helper.Constants.Constants.BLU_STATE_READ_SUCCESS_NAME;
import static com.zallalio.aijiayi.bluetooth.helper.Constants.Constants.BLU_STATE_READ_SUCCESS_TYPE;
import static com.zallalio.aijiayi.bluetooth.helper.Constants.Constants.DEVICE_CMS_NAME;
import static com.zallalio.aijiayi.bluetooth.helper.Constants.Constants.DEVICE_CMS_TYPE;

public class CMSBuf extends BaseBuf {
    /**
     * Created once and reused for every block, so it holds the collected data that cases 5, 12 and
     * 16 read back.
     */
    private DevicePackManager mPackManager;

    public CMSBuf(IBluInCallBack iBluCallBack, IBluClose iBluClose) {
        super(iBluCallBack, iBluClose);
        mPackManager = new DevicePackManager();
    }

    /**
     * Opens the exchange, and the replies that follow come back through write; IOException from
     * the stream reaches the caller.
     */
    @Override
    public synchronized void sendStartOrder(OutputStream outputStream) throws IOException {
        outputStream.write(DeviceCommand.deviceConfirmCommand());
    }

    /**
     * Handles one block of lenght bytes. Once stop has run, blocks are dropped without parsing. A
     * result code with no case, such as 0, is ignored. Failures from writing to the stream
     * propagate to the caller.
     */
    @Override
    public void write(byte[] buf, int lenght, OutputStream outputStream) throws Exception {
        synchronized (this) {
            if (isClose) {
                return;
            }
            int resultCode = mPackManager.arrangeMessage(buf, lenght);
            switch (resultCode) {
                case 1:
                    LogInfo.logDebug("索要设备号成功");
                    // Per the logged meanings, this clock correction is answered by 2 on success
                    // or 3 on failure.
                    outputStream.write(DeviceCommand.correctionDateTime());
                    break;
                case 2:
                    LogInfo.logDebug("校对时间成功");
                    // Pedometer setup with fixed arguments; its replies 8 and 9 both go on to
                    // request the oximetry data.
                    outputStream.write(DeviceCommand.setPedometerInfo("170",
                            "65", 0, 24, 5000, 1, 1));
                    break;
                case 3:
                    LogInfo.logDebug("校对时间失败");
                    iBluCallBack.bluState(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            BLU_STATE_READ_FAIL_NAME + "  校对时间失败");
                    iBluCallBack.bluError(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            DEVICE_CMS_NAME + "校对时间失败");
                    iBluClose.onClose(3);
                    break;
                case 4:
                    LogInfo.logDebug("血氧、脉率无新数据");
                    iBluCallBack.bluState(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            BLU_STATE_READ_FAIL_NAME + "  无新数据");
                    iBluCallBack.bluError(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            DEVICE_CMS_NAME + "无新数据");
                    iBluClose.onClose(3);
                break;
                case 5:
                    // Every stored packet goes into the log string, each byte as a signed number,
                    // but only the last packet becomes the reported reading.
                    StringBuilder oxyData = new StringBuilder();
                    DeviceData50DJ_Jar deviceDate = mPackManager.getDeviceData50dj();
                    for (int i = 0; i < deviceDate.getmSp02DataList().size(); i++) {
                        byte[] bytepage = deviceDate.getmSp02DataList().get(i);
                        for (byte b : bytepage) {
                            oxyData.append(b);
                            oxyData.append("  ");
                        }
                    }

                    // An empty list, or a last packet shorter than eight bytes, ends in the same
                    // no-new-data report.
                    if (deviceDate.getmSp02DataList() != null && deviceDate.getmSp02DataList().size() > 0) {
                        CMSBean cmsBean = getCMSBean(deviceDate.getmSp02DataList().
                                get(deviceDate.getmSp02DataList().size() - 1));
                        if (cmsBean == null) {
                            iBluCallBack.bluState(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                                    BLU_STATE_READ_FAIL_NAME + "  无新数据");
                            iBluCallBack.bluError(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                                    DEVICE_CMS_NAME + "无新数据");
                        } else {
                            iBluCallBack.bluState(DEVICE_CMS_TYPE, BLU_STATE_READ_SUCCESS_TYPE,
                                    BLU_STATE_READ_SUCCESS_NAME);
                            iBluCallBack.bluSuccess(DEVICE_CMS_TYPE, cmsBean);
                        }
                    } else {
                        iBluCallBack.bluState(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                                BLU_STATE_READ_FAIL_NAME + "  无新数据");
                        iBluCallBack.bluError(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                                DEVICE_CMS_NAME + "无新数据");
                    }

                    // These three steps run whether or not a reading was found: the day pedometer
                    // request is written, the session is closed, and the upload-success command is
                    // written last.
                    outputStream.write(DeviceCommand.dayPedometerDataCommand());
                    LogInfo.logDebug("血氧、脉率数据全部接收完毕" + oxyData);
                    iBluClose.onClose(3);
                    LogInfo.logDebug("发送上传成功指令");
                    outputStream.write(DeviceCommand.dataUploadSuccessCommand());
                    break;

                case 6:
                    LogInfo.logDebug("发送上传成功指令");
                    outputStream.write(DeviceCommand.dataUploadSuccessCommand());
                    break;
                // Asks for the next oximetry packet each time the previous one is acknowledged.
                case 20:
                    LogInfo.logDebug("上一包血氧、脉率数据接收成功");
                    outputStream.write(DeviceCommand.getDataFromDevice());
                    break;
                case 7:
                    LogInfo.logDebug("血氧、脉率数据请求失败");
                    iBluCallBack.bluState(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            BLU_STATE_READ_FAIL_NAME + "  数据请求失败");
                    iBluCallBack.bluError(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            DEVICE_CMS_NAME + "数据请求失败");
                    iBluClose.onClose(3);
                    break;
                case 8:
                    LogInfo.logDebug("设置计步器成功");
                    outputStream.write(DeviceCommand.getDataFromDevice());
                    break;
                // Unlike the other failures, this case still requests the oximetry data before it
                // reports and closes.
                case 9:
                    LogInfo.logDebug("设置计步器失败");
                    outputStream.write(DeviceCommand.getDataFromDevice());
                    iBluCallBack.bluState(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            BLU_STATE_READ_FAIL_NAME + "  设置计步器失败");
                    iBluCallBack.bluError(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            DEVICE_CMS_NAME + "设置计步器失败");
                    iBluClose.onClose(3);
                    break;
                // Day pedometer data arrives in packets: 11 asks for the next one, 10 sends the
                // completion command, and 12 logs the full set.
                case 10:
                    LogInfo.logDebug("以天为单位，计步器数据一包上传完成，发送上传完成命令");
                    outputStream.write(DeviceCommand.dayPedometerDataSuccessCommand());
                    break;
                case 11:
                    LogInfo.logDebug("以天为单位，计步器数据一包上传成功，请求下一包数据");
                    outputStream.write(DeviceCommand.dayPedometerDataCommand());
                    break;
                case 12:
                    // Each day packet is decoded as text in the platform default charset, only for
                    // the log.
                    StringBuilder dayStr = new StringBuilder();
                    DeviceDataPedometerJar mPedometerData =
                            mPackManager.getM_DeviceDataPedometers();
                    for (int i = 0; i < mPedometerData.getmPedometerDataDayList().size(); i++) {
                        byte[] bytepage = mPedometerData.getmPedometerDataDayList().get(i);
                        dayStr.append(new String(bytepage));
                    }
                    LogInfo.logDebug("以天为单位，计步器数据全部上传完成" + dayStr);
                    break;
                // This failure reports only through bluError, with no state update and no close.
                case 13:
                    LogInfo.logDebug("计步器以天为单位的数据上传失败");
                    iBluCallBack.bluError(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            DEVICE_CMS_NAME + "以天为单位的数据上传失败");
                    break;
                // Minute pedometer data follows the same packet scheme, with 15 asking for more
                // and 14 confirming completion.
                case 14:
                    LogInfo.logDebug("以分为单位 计步器数据 一包上传完成");
                    outputStream.write(DeviceCommand.minPedometerDataSuccessCommand());
                    break;
                case 15:
                    LogInfo.logDebug("以分为单位 计步器数据 一包上传完成， 请求下一包数据");
                    outputStream.write(DeviceCommand.minPedometerDataCommand());
                    break;
                case 16:
                    mPackManager.getM_DeviceDataPedometers().getmPedometerDataMinList();
                    LogInfo.logDebug("以分为单位 计步器数据全部上传成功");
                    break;
                case 17:
                    LogInfo.logDebug("以天为单位 计步器无新数据");
                    iBluCallBack.bluError(DEVICE_CMS_TYPE, BLU_STATE_READ_FAIL_TYPE,
                            DEVICE_CMS_NAME + "以天为单位 计步器无新数据");
                    iBluClose.onClose(3);
                    break;
            }

        }
    }

    /**
     * Reads a packet laid out as year past 2000, month, day, hour, minute, second, oxygen and
     * pulse, and returns null for fewer than eight bytes. For {24, 3, 5, 14, 7, 9, 98, -126}, the
     * time is "2024-03-05 14:07:09", the oxygen is 98 and the pulse is 130.
     */
    private CMSBean getCMSBean(byte[] bytes) {
        if (bytes == null || bytes.length < 8) {
            return null;
        }
        CMSBean bean = new CMSBean();
        String deviceTime = String.format("%4d-%02d-%02d %02d:%02d:%02d",
                2000 + bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5]);
        bean.setDeviceTime(deviceTime);
        // The measure time comes from the same formatted text as the device time, so both fields
        // describe one instant.
        bean.setMeasureTime(DateUtil.date2TimeStamp(deviceTime, ""));
        // Java bytes are signed, so only values 0 to 127 arrive unchanged in the date fields and
        // the oxygen; the pulse is read unsigned, as it goes above 127.
        bean.setBloodOxygen(bytes[6]);
        bean.setPulseRate(bytes[7] & 0xFF);
        return bean;
    }

}
