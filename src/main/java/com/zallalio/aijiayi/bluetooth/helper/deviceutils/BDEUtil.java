/*
 * Runs one reading session with a Bluetooth LE device through fastble, writing command frames to
 * one service characteristic and receiving notifications from it. start enables notifications, and
 * their success sends the time-setting frame and raises isStart. After that, each reply frame is
 * keyed by its type byte at index 5 and either triggers the next request or is parsed into a
 * BDEBean, which goes out through IBluInCallBack after the link is disconnected. Notification
 * chunks are reassembled into temp at insertIndex before operatorData parses them. isStart gates
 * every write and parse, and an error frame, a delivered reading or stop clears it.
 */
package com.zallalio.aijiayi.bluetooth.helper.deviceutils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.zallalio.aijiayi.bluetooth.helper.bean.BDEBean;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;
import com.zallalio.aijiayi.bluetooth.helper.utils.ConvertUtil;
import com.zallalio.aijiayi.bluetooth.helper.utils.DateUtil;
import com.zallalio.aijiayi.bluetooth.helper.utils.LogInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each instance keeps the state of a single session in its fields, and every state, error and
 * result report goes to the IBluInCallBack given to the constructor.
 */
public class BDEUtil {

    /**
     * The same service and characteristic serve writes in sendCommand and sendCommandString and
     * notifications in openNotify and stop.
     */
    private static final String MAIN_UUID = "0000ffb0-0000-1000-8000-00805f9b34fb";
    private static final String CHILD_UUID = "0000ffb2-0000-1000-8000-00805f9b34fb";

    /**
     * Builds an 11-byte frame: header 0x53 0x4E, length byte 0x08 counting the 8 bytes after the
     * first three, category 0x12, type 0x01 and five content bytes.
     */
    private static byte[] GET_CONNECT() {
        byte[] byteAry = new byte[]{
                0x53, 0x4E,   //SN key word : SN -> 0x53, 0x4E ;
                0X08, 0X00,   //Commend length :
                0X12,         //Equipment Category
                0X01,         //Commend type
                //Commend content : 53494E4F54
                0X53, 0X49, 0X4E, 0X4F, 0X54
        };
        return byteAry;
    }

    private static final String BDE_TEST_CONTENT = "534E0800120153494E4F54";

    private static final String BDE_SET_TIME = "534E0A0012060B03180E1A0171";

    /**
     * Fills a 13-byte frame (length byte 0x0A, so 3 + 10) with the current local time from
     * Calendar, then writes the checksum into the last byte; it has to come last because
     * getCheckNum sums the time bytes.
     */
    private static byte[] SET_TIME() {
        byte[] byteAry = new byte[]{
                0x53, 0x4E,   // SN key word : SN -> 0x53, 0x4E ;
                0X0A, 0X00,   // Commend length :
                0X12,         // Equipment Category
                0X06,         // Commend type
                //Commend content : yy MM dd HH mm ss
                0X00, 0X00, 0X00,// year month day
                0X00, 0X00, 0X00,// hour minute second
                0X00,         // 校验
        };
        // 当前时间对象
        Calendar calendar = Calendar.getInstance();
        // The year is kept as one byte counted from 2000, and Calendar.MONTH is zero-based, hence
        // the +1 on the next line; the hour comes from the 24-hour field.
        byteAry[6] = (byte) (calendar.get(Calendar.YEAR) - 2000);
        byteAry[7] = (byte) (calendar.get(Calendar.MONTH) + 1);
        byteAry[8] = (byte) (calendar.get(Calendar.DAY_OF_MONTH));
        byteAry[9] = (byte) (calendar.get(Calendar.HOUR_OF_DAY));
        byteAry[10] = (byte) (calendar.get(Calendar.MINUTE));
        byteAry[11] = (byte) (calendar.get(Calendar.SECOND));
        // getCheckNum stops before index 12, so the zero placeholder there does not enter the sum.
        byteAry[12] = getCheckNum(byteAry);
        return byteAry;
    }

    private static final String BDE_CLEAR_RECOND = "534E06001208000020";

    /**
     * Fixed 9-byte request of type 0x07; its last byte already holds the checksum, 0x06 + 0x12 +
     * 0x07 = 0x1F, so no getCheckNum call is needed.
     */
    private static byte[] READ_DEVICE_INFO() {
        byte[] byteAry = new byte[]{
                0x53, 0x4E,   //SN key word : SN -> 0x53, 0x4E ;
                0X06, 0X00,   //Commend length :
                0X12,         //Equipment Category
                0X07,         //Commend type
                //Commend content : 534E0600120700001F
                0X00,
                0X00,
                0X1F,         // 校验
        };
        return byteAry;
    }

    private static final String BDE_READ_ID = "534E0600120700001F";

    /**
     * Fixed record request of type 0x04, with checksum 0x06 + 0x12 + 0x04 = 0x1C; operatorData
     * sends it after a type 6 reply.
     */
    private static byte[] READ_RECOND() {
        byte[] byteAry = new byte[]{
                0x53, 0x4E,   //SN key word : SN -> 0x53, 0x4E ;
                0X06, 0X00,   //Commend length :
                0X12,         //Equipment Category
                0X04,         //Commend type
                //Commend content : 534E0600120400001C
                0X00,
                0X00,
                0X1C,         // 校验
        };
        return byteAry;
    }

    private static final String BDE_READ_RECOND = "534E0600120400001C";

    /**
     * Fixed request of type 0x05, with checksum 0x06 + 0x12 + 0x05 = 0x1D; it is sent after both
     * type 6 and type 7 replies.
     */
    private static byte[] READ_HISTORY_RECOND() {
        byte[] byteAry = new byte[]{
                0x53, 0x4E,   //SN key word : SN -> 0x53, 0x4E ;
                0X06, 0X00,   //Commend length :
                0X12,         //Equipment Category
                0X05,         //Commend type
                //Commend content : 534E0600120500001D
                0X00,
                0X00,
                0X1D,         // 校验
        };
        return byteAry;
    }

    private static final String BDE_READ_HISTORY_RECOND = "534E0600120500001D";

    //关闭自动上传心跳
    private static final String BDE_CLOSE_UPLOAD = "534E0700120E00010028";

    //关闭蓝牙
    private static final String BDE_CLOSE_BLUETOOCH = "534E0600120C000024";

    //修改校准码:534E06001209000526
    private static final String BDE_EDIT_CORRECTION_CODE = "534E06001209000526";

    /**
     * Every call passes 5 as the first argument; bluState carries 8 with failures and 7 with
     * successes.
     */
    private IBluInCallBack iBluCallBack;

    public BDEUtil(IBluInCallBack iBluCallBack) {
        this.iBluCallBack = iBluCallBack;
    }

    /**
     * Set by start and read only by stop; the command and parse paths take the device as a
     * parameter instead.
     */
    private BleDevice bleDevice;

    /**
     * sendCommand, sendCommandString, onCharacteristicChanged and both parsers return early while
     * this is false. Only the SET_TIME send in onNotifySuccess raises it.
     */
    private boolean isStart = false;

    /**
     * Only enables notifications; nothing is written until onNotifySuccess raises isStart.
     */
    public void start(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        openNotify(bleDevice);
    }

    /**
     * Starts at 9 and is overwritten with byte 7 of a type 3, 7 or 14 reply; in operatorData that
     * byte is signed, so values above 0x7F become negative.
     */
    private int correctionCode = 9;

    /**
     * Write offset into temp for the next chunk; it advances only after a long header chunk that
     * is not parsed yet, and falls back to 0 after each parse attempt.
     */
    private int insertIndex = 0;

    /**
     * Reassembly buffer for one frame, reallocated on every header chunk with room for 3 plus the
     * length byte, so a new header chunk discards any partly filled frame.
     */
    private byte[] temp;

    /**
     * Record from a type 5 parse with the largest measure time seen so far; it persists across
     * frames of this instance.
     */
    private BDEBean bdeBean = null;

    /**
     * Hex form of the 12 content bytes of a type 7 reply; empty until such a reply is parsed.
     */
    private String bluDeviceName = "";

    /**
     * Set once a type 4 or 5 reading is delivered and never cleared, which silences later write
     * and notify failure reports.
     */
    private boolean isSuccess = false;

    /**
     * startType is stored into isStart even when false, in which case the write below is skipped.
     */
    private void sendCommand(final BleDevice bleDevice, byte[] data, boolean startType) {
        this.isStart = startType;
        sendCommand(bleDevice, data);
    }

    /**
     * The write result arrives asynchronously, so a failure is reported later through the callback
     * and not by this method.
     */
    private void sendCommand(final BleDevice bleDevice, byte[] data) {
        if (!isStart) {
            return;
        }
        BleManager.getInstance().write(
                bleDevice,
                MAIN_UUID,
                CHILD_UUID,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogInfo.logDebug("sendCommand onWriteSuccess");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // After a reading has been delivered, a failure is dropped without a log
                        // line or report.
                        if (!isSuccess) {
                            LogInfo.logDebug("sendCommand onWriteFailure");
                            iBluCallBack.bluState(5, 8, "读取失败  发送指令失败");
                            iBluCallBack.bluError(5, 8, "发送指令失败");
                        }
                    }
                });
    }

    /**
     * Same write path as sendCommand, but the frame arrives as a hex string and is converted with
     * HexUtil.hexStringToBytes first.
     */
    private void sendCommandString(final BleDevice bleDevice, String commandStr) {
        if (!isStart) {
            return;
        }
        BleManager.getInstance().write(
                bleDevice,
                MAIN_UUID,
                CHILD_UUID,
                HexUtil.hexStringToBytes(commandStr),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogInfo.logDebug("sendCommand onWriteSuccess");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (!isSuccess) {
                            LogInfo.logDebug("sendCommand onWriteFailure");
                            iBluCallBack.bluState(5, 8, "读取失败  发送指令失败");
                            iBluCallBack.bluError(5, 8, "发送指令失败");
                        }
                    }
                });
    }

    /**
     * Unsigned copy of the current frame's chunks, restarted on every header chunk and null until
     * the first one, so continuation chunks seen before any header are not collected.
     */
    private List<Integer> receiveList;

    /**
     * The success callback starts the command exchange, and the change callback reassembles and
     * dispatches reply frames.
     */
    private void openNotify(final BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                MAIN_UUID,
                CHILD_UUID,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        LogInfo.logDebug("openNotify onNotifySuccess");
                        // The true flag raises isStart, which the write needs; without it
                        // sendCommand would return at once.
                        sendCommand(bleDevice, SET_TIME(), true);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        if (!isSuccess) {
                            LogInfo.logDebug("openNotify onNotifyFailure");
                            iBluCallBack.bluState(5, 8, "读取失败  接收指令失败");
                            iBluCallBack.bluError(5, 8, "接收指令失败");
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Chunks that arrive after stop, an error frame or a delivered reading are
                        // ignored.
                        if (!isStart) {
                            return;
                        }
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < data.length; i++) {
                            // Integer.toHexString sign-extends negative bytes, so 0x9C prints as
                            // ffffff9c; removing FF in the log line below turns that into 9C.
                            builder.append(Integer.toHexString(data[i])).append(" ");
                        }
                        LogInfo.logDebug("openNotify onCharacteristicChanged:" + builder.toString().toUpperCase().replace("FF", ""));
                        // A chunk opening with 0x53 0x4E starts a frame, and anything else is
                        // treated as a continuation.
                        boolean isHeader = data.length > 2 && data[0] == 0x53 && data[1] == 0x4e;
                        if (isHeader) {
                            // Sized from the unsigned length byte: 0x0E, i.e. 14, gives a 17-byte
                            // buffer, exactly what requiredLength asks for type 4.
                            temp = new byte[3 + (data[2] & 0xff)];
                            // A chunk under 20 bytes is taken as a whole frame, as is one whose
                            // length byte is 18 (a 21-byte buffer); both are parsed at once.
                            if (data.length < 20 || data[2] == 18) {
                                copyByte(data, insertIndex);
                                operatorData(bleDevice);
                                insertIndex = 0;
                            } else {
                                // A long header chunk begins the frame, and insertIndex moves past
                                // it so the next chunk lands directly behind; a 20-byte first
                                // chunk puts the following chunk at index 20.
                                copyByte(data, insertIndex);
                                insertIndex = insertIndex + data.length;
                                // A type 5 frame is parsed from the first chunk alone, since
                                // requiredLength(5) is 19 and a 20-byte chunk already covers it.
                                if (data[5] == 5) {
                                    operatorData(bleDevice);
                                    insertIndex = 0;
                                }
                            }
                        } else {
                            // A continuation chunk is copied after the bytes already held and the
                            // frame is parsed; bytes past the buffer end are dropped by copyByte.
                            copyByte(data, insertIndex);
                            operatorData(bleDevice);
                            insertIndex = 0;
                        }
                        if (isHeader) {
                            receiveList = new ArrayList<>();
                            if (data.length < 20 || data[2] == 18) {
                                copyList(data);
                            } else {
                                copyList(data);
                            }
                        } else if (receiveList != null) {
                            copyList(data);
                            // For a type 5 frame, parsing waits until the list holds byte 6 times
                            // 23 values, e.g. 46 when byte 6 is 2; other types are parsed on every
                            // continuation chunk. The parse here still reads temp, not the list.
                            if (receiveList.size() > 6 && receiveList.get(5) == 5) {
                                if (receiveList.size() >= receiveList.get(6) * 23) {
                                    operatorData(bleDevice);
                                }
                            } else {
                                operatorData(bleDevice);
                            }
                            insertIndex = 0;
                        }
                    }
                });
    }

    /**
     * Stores each byte as an unsigned int from 0 to 255, so checks such as get(0) == 0x53 in
     * operatorDataList need no masking.
     */
    private void copyList(byte[] data) {
        for (byte datum : data) {
            receiveList.add(datum & 0xff);
        }
    }

    /**
     * Nothing is copied before the first header chunk allocates temp, and bytes that would land
     * past its end are dropped.
     */
    private void copyByte(byte[] data, int startIndex) {
        if (temp == null) {
            return;
        }
        for (int i = 0; i < data.length; i++) {
            if (temp.length > (startIndex + i)) {
                temp[startIndex + i] = data[i];
            }
        }
    }

    /**
     * A frame too short for its type is left alone so a later chunk can complete it, and an
     * unknown type does nothing.
     */
    private void operatorData(BleDevice bleDevice) {
        if (!isStart) {
            return;
        }
        // requiredLength makes sure every fixed index read below exists; type 4, for example,
        // reads up to index 16 and needs 17 bytes.
        if (temp == null || temp.length < 6 || temp.length < requiredLength(temp[5])) {
            return;
        }
        if (temp[0] == 0x53 && temp[1] == 0x4e && temp.length >= temp[2]) {
            switch (temp[5]) {
                // Byte 6 picks the group (0 for the E codes, 1 for HI and LO) and byte 7 the code;
                // an unknown pair leaves the text empty. The session ends here without a
                // disconnect.
                case 2:
                    String error = "";
                    // The detail bytes are read only when at least 9 bytes are present.
                    if (temp.length >= 9) {
                        if (temp[6] == 0) {
                            switch (temp[7]) {
                                case 1:
                                    error = "E-1";
                                    break;
                                case 2:
                                    error = "E-2";
                                    break;
                                case 3:
                                    error = "E-3";
                                    break;
                                case 4:
                                    error = "E-4";
                                    break;
                                case 5:
                                    error = "E-5";
                                    break;
                                case 6:
                                    error = "E-6";
                                    break;
                                case 7:
                                    error = "E-7";
                                    break;
                            }
                        } else if (temp[6] == 1) {
                            switch (temp[7]) {
                                case 1:
                                    error = "HI";
                                    break;
                                case 2:
                                    error = "LO";
                                    break;
                            }
                        }
                    }
                    isStart = false;
                    iBluCallBack.bluState(5, 8, "读取失败");
                    iBluCallBack.bluError(5, 8, "三诺血糖仪(安稳+Air)测量错误:" + error);
                    break;
                // Only records byte 7; no command is sent, so the exchange moves on only when
                // another frame arrives.
                case 3:
                    correctionCode = temp[7];
                    break;
                // Type 6 answers the SET_TIME frame. Thread.sleep blocks the thread running this
                // callback for 200 ms between the two record requests.
                case 6:
                    //设置时间
                    sendCommand(bleDevice, READ_RECOND());
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendCommand(bleDevice, READ_HISTORY_RECOND());
                    break;
                // Indices 6 to 17 are kept as a hex string; after the history request, execution
                // falls through into the type 14 case.
                case 7:
                    byte[] info = new byte[12];
                    for (int i = 6; i < 18; i++) {
                        info[i - 6] = temp[i];
                    }
                    bluDeviceName = HexUtil.formatHexString(info);
                    sendCommand(bleDevice, READ_HISTORY_RECOND());
                    // falls through: also close the auto upload
                case 14:
                    // Shared by types 7 and 14: byte 7 becomes correctionCode, and the hex
                    // close-upload frame is written.
                    correctionCode = temp[7];
                    sendCommandString(bleDevice, BDE_CLOSE_UPLOAD);
                    break;
                // Date and time sit at 6 to 11 with the year counted from 2000, one value at 12
                // and 13 and a second at 15 and 16.
                case 4:
                    BDEBean bdeBean = new BDEBean();
                    int year = temp[6] + 2000;
                    int month = temp[7];
                    int day = temp[8];
                    int hour = temp[9];
                    int minute = temp[10];
                    int second = temp[11];
                    // Both bytes are read unsigned and the result is divided by 10.
                    // For example, 0 and 62 give 6.2.
                    float xt = ((temp[12] & 0xff) * 128 + (temp[13] & 0xff)) / 10.0f;
                    // Same encoding as the line above: high byte times 128 plus low byte, over 10,
                    // so 1 and 10 give 13.8.
                    float wd = ((temp[15] & 0xff) * 128 + (temp[16] & 0xff)) / 10.0f;
                    // %02d pads each field to two digits, so month 3 prints as 03.
                    bdeBean.setDeviceTime(String.format("%4d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second));
                    bdeBean.setMeasureTime(DateUtil.date2TimeStamp(bdeBean.getDeviceTime(), ""));
                    bdeBean.setBloodSugar(xt + "");
                    bdeBean.setTemperature(wd + "");
                    // isStart is cleared before the reading is handed on, so frames that arrive
                    // later are ignored.
                    BleManager.getInstance().disconnect(bleDevice);
                    isStart = false;
                    iBluCallBack.bluState(5, 7, "读取成功");
                    iBluCallBack.bluSuccess(5, bdeBean);
                    isSuccess = true;
                    break;
                // Same layout as type 4 moved two bytes later: time at 8 to 13, values at 14 and
                // 15 and at 17 and 18.
                case 5:
                    BDEBean statisticsBdeBean = new BDEBean();
                    int statisticsYear = temp[8] + 2000;
                    int statisticsMonth = temp[9];
                    int statisticsDay = temp[10];
                    int statisticsHour = temp[11];
                    int statisticsMinute = temp[12];
                    int statisticsSecond = temp[13];
                    float statisticsXt = ((temp[14] & 0xff) * 128 + (temp[15] & 0xff)) / 10.0f;
                    float statisticsWd = ((temp[17] & 0xff) * 128 + (temp[18] & 0xff)) / 10.0f;
                    statisticsBdeBean.setDeviceTime(String.format("%4d-%02d-%02d %02d:%02d:%02d", statisticsYear, statisticsMonth, statisticsDay, statisticsHour, statisticsMinute, statisticsSecond));
                    statisticsBdeBean.setMeasureTime(DateUtil.date2TimeStamp(statisticsBdeBean.getDeviceTime(), ""));
                    statisticsBdeBean.setBloodSugar(statisticsXt + "");
                    statisticsBdeBean.setTemperature(statisticsWd + "");
                    // this.bdeBean keeps whichever record has the larger measure time as converted
                    // by ConvertUtil.stringToInt, while the callback below still gets the new
                    // record.
                    if (this.bdeBean == null || ConvertUtil.stringToInt(this.bdeBean.getMeasureTime(), 0L) < ConvertUtil.stringToInt(statisticsBdeBean.getMeasureTime(), 0L)) {
                        this.bdeBean = statisticsBdeBean;
                    }
                    BleManager.getInstance().disconnect(bleDevice);
                    isStart = false;
                    iBluCallBack.bluState(5, 7, "读取成功");
                    iBluCallBack.bluSuccess(5, statisticsBdeBean);
                    isSuccess = true;
                    break;
            }
        }
    }

    /**
     * Mirrors operatorData but reads the unsigned values in receiveList, so bytes above 0x7F come
     * out positive; correctionCode would get 200 here where operatorData gives -56.
     */
    private void operatorDataList(BleDevice bleDevice) {
        if (!isStart) {
            return;
        }
        // Same length gate as operatorData, fed with the unsigned type value.
        if (receiveList == null || receiveList.size() < 6 || receiveList.size() < requiredLength(receiveList.get(5))) {
            return;
        }
        // The list must hold more values than its length byte and begin with the 0x53 0x4E header.
        if (receiveList.size() > receiveList.get(2) && receiveList.get(0) == 0x53 && receiveList.get(1) == 0x4e) {
            switch (receiveList.get(5)) {
                case 2:
                    String error = "";
                    // With fewer than 8 values, the error text stays empty.
                    if (receiveList.size() < 8) {
                        // no error detail in the packet
                    } else if (receiveList.get(6) == 0) {
                        switch (receiveList.get(7)) {
                            case 1:
                                error = "E-1";
                                break;
                            case 2:
                                error = "E-2";
                                break;
                            case 3:
                                error = "E-3";
                                break;
                            case 4:
                                error = "E-4";
                                break;
                            case 5:
                                error = "E-5";
                                break;
                            case 6:
                                error = "E-6";
                                break;
                            case 7:
                                error = "E-7";
                                break;
                        }
                    } else if (receiveList.get(6) == 1) {
                        switch (receiveList.get(7)) {
                            case 1:
                                error = "HI";
                                break;
                            case 2:
                                error = "LO";
                                break;
                        }
                    }
                    isStart = false;
                    iBluCallBack.bluState(5, 8, "读取失败");
                    iBluCallBack.bluError(5, 8, "三诺血糖仪(安稳+Air)测量错误:" + error);
                    break;
                case 3:
                    correctionCode = receiveList.get(7);
                    break;
                // Same exchange as in operatorData: two record requests with a 200 ms pause
                // between them.
                case 6:
                    //设置时间
                    sendCommand(bleDevice, READ_RECOND());
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendCommand(bleDevice, READ_HISTORY_RECOND());
                    break;
                // Unlike operatorData, this path stores no device name before requesting history
                // and falling through to type 14.
                case 7:
                    //设备信息
                    sendCommand(bleDevice, READ_HISTORY_RECOND());
                    // falls through: also close the auto upload

                case 14:
                    correctionCode = receiveList.get(7);
                    sendCommandString(bleDevice, BDE_CLOSE_UPLOAD);
                    break;
                // Same field positions as in operatorData: time at 6 to 11, values from 12 and 13
                // and from 15 and 16.
                case 4:
                    BDEBean bdeBean = new BDEBean();
                    int year = receiveList.get(6) + 2000;
                    int month = receiveList.get(7);
                    int day = receiveList.get(8);
                    int hour = receiveList.get(9);
                    int minute = receiveList.get(10);
                    int second = receiveList.get(11);
                    float xt = ((receiveList.get(12) * 128 + receiveList.get(13)) & 0xff) / 10.0f;
                    float wd = ((receiveList.get(15) * 128 + receiveList.get(16)) & 0xff) / 10.0f;
                    bdeBean.setDeviceTime(String.format("%4d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second));
                    bdeBean.setMeasureTime(DateUtil.date2TimeStamp(bdeBean.getDeviceTime(), ""));
                    bdeBean.setBloodSugar(xt + "");
                    bdeBean.setTemperature(wd + "");
                    BleManager.getInstance().disconnect(bleDevice);
                    isStart = false;
                    iBluCallBack.bluState(5, 7, "读取成功");
                    iBluCallBack.bluSuccess(5, bdeBean);
                    isSuccess = true;
                    break;
                // Same layout as type 4 moved two bytes later; the success state is reported both
                // before and after the record is built.
                case 5:
                    iBluCallBack.bluState(5, 7, "读取成功");
                    BDEBean statisticsBdeBean = new BDEBean();
                    int statisticsYear = receiveList.get(8) + 2000;
                    int statisticsMonth = receiveList.get(9);
                    int statisticsDay = receiveList.get(10);
                    int statisticsHour = receiveList.get(11);
                    int statisticsMinute = receiveList.get(12);
                    int statisticsSecond = receiveList.get(13);
                    float statisticsXt = ((receiveList.get(14) * 128 + receiveList.get(15)) & 0xff) / 10.0f;
                    float statisticsWd = ((receiveList.get(17) * 128 + receiveList.get(18)) & 0xff) / 10.0f;
                    statisticsBdeBean.setDeviceTime(String.format("%4d-%02d-%02d %02d:%02d:%02d", statisticsYear, statisticsMonth, statisticsDay, statisticsHour, statisticsMinute, statisticsSecond));
                    statisticsBdeBean.setMeasureTime(DateUtil.date2TimeStamp(statisticsBdeBean.getDeviceTime(), ""));
                    statisticsBdeBean.setBloodSugar(statisticsXt + "");
                    statisticsBdeBean.setTemperature(statisticsWd + "");
                    if (this.bdeBean == null || ConvertUtil.stringToInt(this.bdeBean.getMeasureTime(), 0L) < ConvertUtil.stringToInt(statisticsBdeBean.getMeasureTime(), 0L)) {
                        this.bdeBean = statisticsBdeBean;
                    }
                    BleManager.getInstance().disconnect(bleDevice);
                    isStart = false;
                    iBluCallBack.bluState(5, 7, "读取成功");
                    iBluCallBack.bluSuccess(5, statisticsBdeBean);
                    isSuccess = true;
                    break;
            }
        }
    }

    /**
     * Returns one past the highest index the parsers read for a type, e.g. 19 for type 5, whose
     * last read is index 18. Type 2, type 6 and unknown types need only the type byte at index 5.
     */
    private static int requiredLength(int type) {
        switch (type) {
            case 3:
            case 14:
                return 8;
            case 4:
                return 17;
            case 7:
                return 18;
            case 5:
                return 19;
            default:
                return 6;
        }
    }

    /**
     * Sums the bytes from index 2 up to, but not including, the last one, letting the byte wrap on
     * overflow, so the header and the checksum slot are left out. For READ_RECOND: 0x06 + 0x00 +
     * 0x12 + 0x04 + 0x00 + 0x00 = 0x1C. A null array or one of 3 bytes or fewer gives 0.
     */
    private static byte getCheckNum(byte[] data) {
        byte sum = 0;
        if (data != null && data.length > 3) {
            for (int i = 2; i < data.length - 1; i++) {
                sum += data[i];
            }
        }
        return sum;
    }

    /**
     * Empty until operatorData has parsed a type 7 reply.
     */
    public String getBluDeviceName() {
        return bluDeviceName;
    }

    /**
     * Stays true for this instance once a reading has been delivered, even after stop.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Clears isStart first so notifications still in flight are ignored, then turns notifications
     * off and disconnects; before start it only clears the flag.
     */
    public void stop() {
        isStart = false;
        if (bleDevice != null) {
            BleManager.getInstance().stopNotify(bleDevice, MAIN_UUID, CHILD_UUID);
            BleManager.getInstance().disconnect(bleDevice);
        }
    }
}
