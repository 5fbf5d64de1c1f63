/*
 * Runs a request-and-reply exchange with a device where the DevicePackManager turns each incoming
 * chunk into a status number that picks the next step. sendStartOrder writes a confirm command,
 * and write then sends time verify, count query, request for all data and delete in turn. Both
 * delete outcomes close with code 3. The last stored record becomes a TEMPBean for the success
 * callback, while a time-setting failure or a no-data status reports error code 8 and closes.
 */
package com.zallalio.aijiayi.bluetooth.helper.FixBuf;

import com.zallalio.aijiayi.bluetooth.helper.bean.TEMPBean;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.eet.DeviceCommand;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.eet.DevicePackManager;
import com.zallalio.aijiayi.bluetooth.helper.blusdk.eet.EarTempertureDataJar;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluClose;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;
import com.zallalio.aijiayi.bluetooth.helper.utils.DateUtil;
import com.zallalio.aijiayi.bluetooth.helper.utils.LogInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class TEMPBuf extends BaseBuf {
    /**
     * Returns a status int per chunk and keeps the decoded records in m_DeviceDatas, which the
     * data case reads.
     */
    private DevicePackManager mPackManager;

    public TEMPBuf(IBluInCallBack iBluCallBack, IBluClose iBluClose) {
        super(iBluCallBack, iBluClose);
        this.mPackManager = new DevicePackManager();
    }

    @Override
    public void sendStartOrder(OutputStream mOutputStream) throws IOException {
        mOutputStream.write(DeviceCommand.commandConfirmEquipment());
    }

    @Override
    public synchronized void write(byte[] data, int length, OutputStream mOutputStream) throws Exception {
        if (isClose) {
            return;
        }

        int returnStat = mPackManager.arrangeMessage(data, length);
        switch (returnStat) {
            // 设备确认成功
            case 8:
                LogInfo.logDebug("设备确认成功");
                // Per the case comments, the time command's reply comes back as status 3 on
                // success or 4 on failure.
                mOutputStream.write(DeviceCommand.command_VerifyTime());
                break;

            // 时间设置返回
            case 3:
                LogInfo.logDebug("时间设置成功");
                mOutputStream.write(DeviceCommand.command_queryDataNum());
                break;

            // 时间设置返回失败
            case 4:
                LogInfo.logDebug("时间设置失败");
                iBluCallBack.bluState(3, 8, "读取失败  时间设置失败");
                iBluCallBack.bluError(3, 8, "和泰达红外线体温计(HTD8808E)EET-1时间设置失败");
                iBluClose.onClose(3);
                break;

            // 获取数量返回
            case 9:
                LogInfo.logDebug("获取数量成功");

                // The count is not checked here; all stored data is requested with one command.
                mOutputStream.write(DeviceCommand.command_requestAllData());
                break;

            // 获取数据返回
            case 1:
                LogInfo.logDebug("数据接收成功");

                // 和泰达测到的数据
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mPackManager.m_DeviceDatas.size(); i++) {
                    stringBuilder.append(mPackManager.m_DeviceDatas.toString());
                    stringBuilder.append("    ");
                }

                com.zallalio.aijiayi.bluetooth.helper.bean.TEMPBean tempBean = getTempBean(mPackManager.m_DeviceDatas);

                // A null bean means the list was null or empty; error code 8 is reported but the
                // delete command below is still sent.
                if (tempBean == null) {
                    iBluCallBack.bluState(3, 8, "读取失败  无数据");
                    iBluCallBack.bluError(3, 8, "和泰达红外线体温计(HTD8808E)EET-1无数据");
                } else {
                    iBluCallBack.bluState(3, 7, "读取成功");
                    iBluCallBack.bluSuccess(3, tempBean);
                }

                LogInfo.logDebug("数据接收成功" + stringBuilder);

                mOutputStream.write(DeviceCommand.command_delData());
                break;

            // 数据删除返回
            case 5:
                LogInfo.logDebug("删除成功");
                iBluClose.onClose(3);
                break;

            // 删除失败
            case 6:
                LogInfo.logDebug("删除失败");
                iBluClose.onClose(3);
                break;

            // 没有病例信息
            case 7:
                LogInfo.logDebug("无数据");
                iBluCallBack.bluState(3, 8, "读取失败  无数据");
                iBluCallBack.bluError(3, 8, "和泰达红外线体温计(HTD8808E)EET-1无数据");
                iBluClose.onClose(3);
                break;
        }
    }

    /**
     * Returns null for a null or empty list, and otherwise uses only the last record, unlike
     * MPBuf, which takes the first. The temperature becomes text by string concatenation, and the
     * save date is converted with an empty format argument.
     */
    private TEMPBean getTempBean(ArrayList<EarTempertureDataJar> datas) {
        if (datas != null && datas.size() > 0) {
            TEMPBean tempBean = new TEMPBean();

            tempBean.setTemperature(datas.get(datas.size() - 1).m_data + "");
            tempBean.setTempTime(datas.get(datas.size() - 1).m_saveDate);
            tempBean.setMeasureTime(DateUtil.date2TimeStamp(tempBean.getTempTime(), ""));

            return tempBean;
        }
        return null;
    }
}
