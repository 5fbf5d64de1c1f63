package com.zallalio.aijiayi.bluetooth.helper.blusdk.eet;

import java.util.Calendar;

/**
 * Commands for the ear thermometer: a lead byte with bit 7 set, 7-bit payload bytes, and a
 * checksum byte holding the low 7 bits of the sum of the low 7 bits of every byte before it.
 */
public class DeviceCommand {

    public static byte[] commandConfirmEquipment() {
        return frame(0xA0);
    }

    /**
     * Sets the device clock from the phone: year - 2000, month, day, hour, minute, second.
     */
    public static byte[] command_VerifyTime() {
        Calendar cd = Calendar.getInstance();
        return frame(0xA1, cd.get(Calendar.YEAR) - 2000, cd.get(Calendar.MONTH) + 1,
                cd.get(Calendar.DAY_OF_MONTH), cd.get(Calendar.HOUR_OF_DAY),
                cd.get(Calendar.MINUTE), cd.get(Calendar.SECOND));
    }

    public static byte[] command_queryDataNum() {
        return frame(0xA2);
    }

    public static byte[] command_requestAllData() {
        return frame(0xA3);
    }

    public static byte[] command_delData() {
        return frame(0xA4);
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
