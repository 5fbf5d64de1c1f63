package com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10;

import java.util.Calendar;

/**
 * Commands for the ECG recorder. Frames follow the device family's rule (see
 * com.valberia.bp.code.protocol.CommandBuilder): a lead byte with bit 7 set, 7-bit payload bytes,
 * and a checksum byte holding the low 7 bits of the sum of the low 7 bits of every byte before it.
 * Numbers above 127 go as two 7-bit bytes, low part first.
 */
public class DeviceCommand {

    /**
     * Sets the device clock from the phone: year - 2000, month, day, hour, minute, second.
     */
    public static byte[] SET_TIME() {
        Calendar cd = Calendar.getInstance();
        return frame(0x82, cd.get(Calendar.YEAR) - 2000, cd.get(Calendar.MONTH) + 1,
                cd.get(Calendar.DAY_OF_MONTH), cd.get(Calendar.HOUR_OF_DAY),
                cd.get(Calendar.MINUTE), cd.get(Calendar.SECOND));
    }

    public static byte[] GET_PARAM() {
        return frame(0x83);
    }

    /**
     * Language, the switches as bits (see QueryParamInfo) and the save time.
     */
    public static byte[] SET_PARAM(SetParamInfo info) {
        return frame(0x84, info.currentLanguage, info.flags, info.saveTime.seconds);
    }

    /**
     * Type 1 asks for the number of stored cases, type 2 for the header of case index (from 1).
     */
    public static byte[] GET_DATA_INFO(int type, int index) {
        return frame(0x85, type, index, index >> 7);
    }

    /**
     * Asks for the wave data of case index (from 1).
     */
    public static byte[] GET_DATA(int index) {
        return frame(0x86, index, index >> 7);
    }

    /**
     * Type 0 with index 0 deletes every stored case.
     */
    public static byte[] DELETE_DATA(int type, int index) {
        return frame(0x87, type, index, index >> 7);
    }

    private static byte[] frame(int lead, int... payload) {
        byte[] cmd = new byte[payload.length + 2];
        cmd[0] = (byte) lead;
        for (int i = 0; i < payload.length; i++) {
            cmd[i + 1] = (byte) (payload[i] & 0x7F);
        }
        cmd[cmd.length - 1] = checksum(cmd, cmd.length - 1);
        return cmd;
    }

    static byte checksum(byte[] data, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += data[i] & 0x7F;
        }
        return (byte) (sum & 0x7F);
    }
}
