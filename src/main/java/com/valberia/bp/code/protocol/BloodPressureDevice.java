/*
 * Drives the record download from a blood pressure monitor over a CommunicationManager and turns
 * the replies into one JSON string. Bytes from onDataReceived go into a ByteQueue and are
 * dispatched on the first byte. Info frames (0xE0) carry stored and pending counts, 0xF0 and 0xF3
 * frames lead to a time sync and to group requests, and 18-byte 0xE1 frames are decoded by
 * parseRecord into MeasureRecord objects collected in groups of ten. The count field chooses
 * between two request rounds, and InfoArray and DataArray collect results across both rounds until
 * the callback passed to connect receives the JSON. connect must run before any reply arrives,
 * since callbackP is only set there.
 */
package com.valberia.bp.code.protocol;

import android.util.Log;

import com.valberia.bp.code.base.CommunicationManager;
import com.valberia.bp.code.base.ValberiaDevice;
import com.valberia.bp.code.callback.CommunicateCallback;
import com.valberia.bp.code.callback.CommunicateListener;
import com.valberia.bp.code.connect.ValberiaSdk;
import com.valberia.bp.code.tools.ByteQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BloodPressureDevice extends ValberiaDevice implements CommunicateListener{

    /**
     * Both counts are overwritten by every 0xE0 frame.
     */
    private int totalCount = 0;
    private int unupLoadCount = 0;
    /**
     * Number of group requests sent so far. The 0xF3 branch raises it from 0 to 1 to 2 and stops
     * there, and a value above 1 marks the last round in the 0xE0 and 0xE1 branches.
     */
    private int count = 0;
    private String TAG = "NIBP01";
    /**
     * While true, the decoded counts from info frames are written to the error log.
     */
    private boolean TEST = true;
    /**
     * Set by connect and used for the progress and success reports, so onDataReceived depends on
     * connect having run first.
     */
    private CommunicateCallback callbackP;

    /**
     * Neither array is cleared in this class, so every info frame and every finished data round
     * adds to the JSON passed on success.
     */
    private JSONArray InfoArray = new JSONArray();
    private JSONArray DataArray = new JSONArray();

    /**
     * Holds bytes that may arrive split across several onDataReceived calls; an 0xE1 frame is only
     * read once 18 bytes are buffered.
     */
    ByteQueue buffer = new ByteQueue();

    private CommunicationManager communicationManager;

    @Override
    public void setCommunicationManager(CommunicationManager manager){
        this.communicationManager = manager;
    }

    @Override
    public void connect(final CommunicateCallback callback){
        callbackP = callback;
        // Keeps the callback for later reports from onDataReceived, then opens the link to the
        // device from getDevice.
        communicationManager.connect(getDevice(), callback);
    }

    @Override
    public void disconnect(){
        communicationManager.disconnect();
    }

    @Override
    public void syncData(){
        communicationManager.send(CommandBuilder.endCommand());
    }

    @Override
    public void sendData(byte[] data){
        communicationManager.send(data);
    }

    @Override
    public void onDataReceived(byte[] data){
        buffer.append(data);
        // Dispatch looks only at the first buffered byte. A lead byte not listed below is dropped
        // from the buffer.
        byte command = buffer.peekByte();

        switch (command){
            case (byte) 0xE0:
                byte[] infoData = buffer.read(6);
                // Two 7-bit bytes form a 14-bit count, low part first: infoData[1]=0x05 and
                // infoData[2]=0x01 give (1<<7)|5 = 133.
                totalCount = ((infoData[2] & 0x7F) << 7) & 0xFFFF |
                     (infoData[1] & 0x7F);
                unupLoadCount = ((infoData[4] & 0x7F) <<  7) & 0xFFFF |
                    (infoData[3] & 0x7F);
                if(TEST){
                    Log.e(TAG,"一共有 "+totalCount);
                    Log.e(TAG,"未上传" + unupLoadCount);
                }

                //add json
                JSONObject infoEntity = new JSONObject();
                JSONObject unUpLoadEntity = new JSONObject();
                try {
                    // Each count goes into its own object, so InfoArray gains two entries per info
                    // frame.
                    infoEntity.put("TotalCount", totalCount);
                    InfoArray.put(infoEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try{
                    unUpLoadEntity.put("NotUpload",unupLoadCount);
                    InfoArray.put(unUpLoadEntity);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // When records are pending, ack 0 is sent. With none pending, the last round
                // (count above 1) ends the session with the collected JSON; an earlier round sends
                // a time sync instead.
                if(unupLoadCount != 0){
                    buffer.reset();
                    communicationManager.send(CommandBuilder.ackCommand(0));
                } else{
                    if(count>1){
                        // Disconnects before the success callback receives the JSON built from
                        // both arrays.
                        disconnect();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("Root","Data Received");
                            object.put("Info",InfoArray);
                            object.put("BloodPressureData",DataArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String resultString  = object.toString();
                        callbackP.onCommunicateSuccess(resultString);
                    } else {
                        communicationManager.send(CommandBuilder.timeSyncCommand());
                    }
                }
                break;
            case (byte) 0xF0:
                // Reads the buffered frame two bytes at a time, then resets the buffer before
                // answering with a time sync and progress value 4.
                while(buffer.getSize() >= 2){
                    buffer.read(2);
                }
                buffer.reset();
                communicationManager.send(CommandBuilder.timeSyncCommand());
                callbackP.onCommunicateProgress(4);
                break;
            case (byte) 0xF3:
                while(buffer.getSize() >= 3){
                    buffer.read(3);
                }
                buffer.reset();
                pos = 10;
                // Only group 0 and then group 1 are requested; once count is 2, further 0xF3
                // frames only reset pos and the buffer.
                if(count <= 1){
                    communicationManager.send(CommandBuilder.groupRequestCommand(count));
                    count++;
                }
                break;
            case (byte) 0xE1:
                // Frames are taken only while a full 18-byte record starting with 0xE1 is
                // buffered. A shorter tail waits for the next call, and any other lead byte leaves
                // the loop.
                while(buffer.getSize() >= 18){
                    if(buffer.peekByte() == (byte) 0xE1){
                        byte[] groupData = buffer.read(18);
                        MeasureRecord record = parseRecord(groupData);
                        // The record is added before its sequence check, so a mismatch below
                        // discards it along with the rest of the group.
                        currentGroup.add(record);

                        // A new group always begins at record 0.
                        if(pos == 10){
                            pos = 0;
                        }
                        // The low nibble of groupData[1] is the record's number within its group
                        // and must equal pos.
                        if (pos == (groupData[1] & 0x0F)) {
                            pos++;
                            // Ten in-order records without bit 0x40 complete a group, which moves
                            // to allRecords and is acknowledged with ack 1. Bit 0x40 marks the
                            // last record, which is handled below once the buffer is empty.
                            if((pos == 10) && ((groupData[1] & 0x40) == 0)){
                                //一组数据接收完毕，把currentGroup数据添加到allRecords
                                for (int i = 0; i < currentGroup.size(); i++) {
                                    allRecords.add(currentGroup.get(i));
                                }
                                currentGroup.clear();
                                buffer.reset();
                                communicationManager.send(CommandBuilder.ackCommand(1));
                            } else if((groupData[1] & 0x40) != 0 && buffer.getSize() == 0) {
                                //如果是数据接受完毕，把所有currentGroup数据添加到AllRecord
                                for (int i = 0; i < currentGroup.size(); i++) {
                                    allRecords.add(currentGroup.get(i));
                                }
                                currentGroup.clear();
                                buffer.reset();
                                Log.e(TAG, "共有数据" + allRecords.size());
                                // Each collected record is appended to DataArray as one JSON
                                // object.
                                for (int j = 0; j < allRecords.size(); j++){
                                    JSONObject entity = new JSONObject();
                                    MeasureRecord testRecord = allRecords.get(j);
                                    try {
                                        entity.put("WorkingMode",testRecord.workingMode_string);
                                        entity.put("MeasureMode",testRecord.measureMode_string);
                                        entity.put("Date",testRecord.measureDate);
                                        entity.put("Status",testRecord.statusString);
                                        entity.put("SystolicPressure",testRecord.systolicPressure);
                                        entity.put("DiastolicPressure",testRecord.diastolicPressure);
                                        entity.put("AvgPressure",testRecord.averagePressure);
                                        entity.put("PulseRate",testRecord.pulseRate);
                                        DataArray.put(entity);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("Root","Data Received");
                                    object.put("Info",InfoArray);
                                    object.put("BloodPressureData",DataArray);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // First round: allRecords is emptied, since its data is already in
                                // DataArray. The final ack is sent, and a separate thread sends a
                                // time sync after 200 ms.
                                if(count <= 1){
                                    allRecords.clear();
                                    if(ValberiaSdk.isDelete){
                                        Log.e(TAG,"删除数据");
                                        // The two acks differ only by ValberiaSdk.isDelete; the log
                                        // texts mark delete versus keep.
                                        communicationManager.send(CommandBuilder.ackCommand(0x7F));
                                    } else {
                                        Log.e(TAG,"保留数据");
                                        communicationManager.send(CommandBuilder.ackCommand(0x7E));
                                    }
                                    Thread t = new Thread(){
                                        @Override
                                        public void run() {
                                            try{
                                                this.sleep(200);
                                                communicationManager.send(CommandBuilder.timeSyncCommand());
                                            }catch (InterruptedException e){
                                                e.printStackTrace();
                                            }
                                        }
                                    };
                                    t.start();

                                } else {
                                    // Last round: the final ack is sent, a thread disconnects
                                    // after 600 ms, and the success callback gets the JSON at
                                    // once.
                                    if(ValberiaSdk.isDelete){
                                        Log.e(TAG,"删除数据");
                                        communicationManager.send(CommandBuilder.ackCommand(0x7F));
                                    } else {
                                        Log.e(TAG,"保留数据");
                                        communicationManager.send(CommandBuilder.ackCommand(0x7E));
                                    }
                                    Thread t1 = new Thread(){
                                        @Override
                                        public void run() {
                                            try{
                                                this.sleep(600);
                                                disconnect();
                                            }catch (InterruptedException e){
                                                e.printStackTrace();
                                            }
                                        }
                                    };
                                    t1.start();

                                    String temData  = object.toString();
                                    callbackP.onCommunicateSuccess(temData);

                                    Log.e("","数据传输完毕");
                                }
                            }
                        } else {
                            // An out-of-order record drops the partial group, and pos is reset so
                            // the next record must be number 0. Ack 2 is then sent, which the log
                            // labels as resending the current group.
                            pos = 10;
                            currentGroup.clear();
                            buffer.reset();
                            Log.e(TAG, "重发当前组");
                            communicationManager.send(CommandBuilder.ackCommand(2));
                        }
                    } else {
                        break;
                    }
                }
                break;
            default:
                buffer.read(1);
                break;
        }
    }

    @Override
    public void readtimeData(){
        // Real-time readings are not offered; the call only logs.
        Log.e(TAG,"不支持实时的设备");
    }

    /**
     * Next expected record number within a group, or 10 when no group is open; shared by the 0xF3
     * and 0xE1 branches.
     */
    private int pos = 10;


    /**
     * One decoded 18-byte record, held entirely as text. A field stays null when its bit pattern
     * has no matching case in parseRecord.
     */
    public class MeasureRecord {
        public String measureDate;
        /**
         * 用户号（byte[8]的bit4~bit6）
         */
        public String user_String;

        /**
         * 工作模式（byte[8]的bit2~bit3）
         */
        public String workingMode_string;

        /**
         * 测量模式（byte[8]的bit0~bit1）
         */
        public String measureMode_string;

        /**
         * 测量结果状态（byte[9]的bit0~bit4）
         */
        public String statusString;
        /**
         * 收缩压（byte[11]、byte[12]的bit0~bit6以及byte[10]的bit0、bit1）
         */
        public String systolicPressure;
        /**
         * 平均压（byte[13]的bit0~bit6以及byte[10]的bit2）
         */
        public String averagePressure;
        /**
         * 舒张压（byte[14]的bit0~bit6以及byte[10]的bit3）
         */
        public String diastolicPressure;
        /**
         * 脉率（byte[15]、byte[16]的bit0~bit6以及byte[10]的bit4、bit5）
         */
        public String pulseRate;
    }


    /**
     * currentGroup holds the records of the group in progress; allRecords holds completed groups
     * until they are written to JSON.
     */
    public List<MeasureRecord> currentGroup = new ArrayList<MeasureRecord>();
    public List<MeasureRecord> allRecords = new ArrayList<MeasureRecord>();
    /**
     * Expects an 18-byte frame. Each data byte carries seven bits, and the eighth bits of the
     * pressure and pulse values are gathered in item[10].
     */
    public MeasureRecord parseRecord(byte[] item) {
        MeasureRecord measureRecord = new MeasureRecord();

        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int min = 0;
        int second = 0;

        // Date fields are masked to their bit widths and zero-padded, so item[3]=0x03 gives month
        // "03".
        year = (2000 + (item[2] & 0x7F));
        month = item[3] & 0x0F;
        day = item[4] & 0x1F;
        hour = item[5] & 0x1F;
        min = item[6] & 0x3F;
        second = item[7] & 0x3F;
        measureRecord.measureDate = year + "-"
                + formatTwoDigits(month) + "-" + formatTwoDigits(day) + " "
                + formatTwoDigits(hour) + ":" + formatTwoDigits(min) + ":"
                + formatTwoDigits(second) ;

        // The user, working mode and measure mode strings hold the masked bit values without
        // shifting, so user bit 4 set gives "16". An unlisted pattern such as 0x30 leaves the
        // field null.
        int user = item[8] & 0x70;
        switch (user){
            case 0x00:
                measureRecord.user_String = "0";
                break;
            case 0x10:
                measureRecord.user_String = "16";
                break;
            case 0x20:
                measureRecord.user_String = "32";
                break;
        }

        int workingMode = item[8] & 0x0C;
        switch (workingMode){
            case 0x00:
                measureRecord.workingMode_string = "0";
                break;
            case 0x04:
                measureRecord.workingMode_string = "4";
                break;
            case 0x08:
                measureRecord.workingMode_string = "8";
                break;
        }

        int measureMode = item[8] & 0x03;
        switch (measureMode){
            case 0x00:
                measureRecord.measureMode_string = "0";
                break;
            case 0x01:
                measureRecord.measureMode_string = "1";
                break;
            case 0x02:
                measureRecord.measureMode_string = "2";
                break;
        }

        // Status is the low five bits of item[9] as a decimal string.
        measureRecord.statusString = Integer.toString(item[9] & 0x1F);

        // The low byte is item[11] plus bit 0 of item[10] as bit 7, and the high byte is item[12]
        // plus bit 1 of item[10]. For example, item[10]=0x01, item[11]=0x05 and item[12]=0 give
        // 128+5 = 133.
        measureRecord.systolicPressure = Integer.toString(((((item[10] & 0x01) << 7 | (item[11] & 0x7F)) & 0xFFFF) |
                ((((item[10] & 0x02) << 6 | (item[12] & 0x7F)) & 0xFFFF) << 8)) & 0xFFFF);

        // Bit 2 (average) and bit 3 (diastolic) of item[10] become bit 7: item[10]=0x04 and
        // item[13]=0x10 give 144.
        measureRecord.averagePressure = Integer.toString(((item[10] & 0x04) << 5) | (item[13] & 0x7F));
        measureRecord.diastolicPressure = Integer.toString(((item[10] & 0x08) << 4) | (item[14] & 0x7F));
        // Pulse is built like systolic, from item[15], item[16] and bits 4 and 5 of item[10].
        // Adding the shifted high byte equals OR because the low part stays under 256.
        measureRecord.pulseRate = Integer.toString(((((item[10] & 0x10) << 3) & 0xFFFF | (item[15] & 0x7F)) +
                (((((item[10] & 0x20) << 2) & 0xFFFF) | (item[16] & 0x7F)) << 8)) & 0xFFFF);

        return measureRecord;
    }

    /**
     * Pads single digits: 7 becomes "07" and 12 stays "12".
     */
    public static String formatTwoDigits(int originalNum) {
        return originalNum < 10 ? "0" + originalNum : "" + originalNum;
    }
}
