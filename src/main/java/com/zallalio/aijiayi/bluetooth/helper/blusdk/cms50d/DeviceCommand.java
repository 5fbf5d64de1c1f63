package com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d;

import java.util.Calendar;

/**
 * Commands for the pulse oximeter. Frames follow the device family's rule (see
 * com.valberia.bp.code.protocol.CommandBuilder): a lead byte with bit 7 set, 7-bit payload bytes,
 * and a checksum byte holding the low 7 bits of the sum of the low 7 bits of every byte before it.
 */
public class DeviceCommand {

    public static byte[] deviceConfirmCommand() {
        return frame(0x81);
    }

    /**
     * Sets the device clock from the phone: year - 2000, month, day, hour, minute, second.
     */
    public static byte[] correctionDateTime() {
        Calendar cd = Calendar.getInstance();
        return frame(0x82, cd.get(Calendar.YEAR) - 2000, cd.get(Calendar.MONTH) + 1,
                cd.get(Calendar.DAY_OF_MONTH), cd.get(Calendar.HOUR_OF_DAY),
                cd.get(Calendar.MINUTE), cd.get(Calendar.SECOND));
    }

    /**
     * Height (cm) and weight (kg) go as one byte each; the step target as a 14-bit value split
     * into two 7-bit bytes, low part first.
     */
    public static byte[] setPedometerInfo(String height, String weight, int sex, int age,
                                          int targetSteps, int unit, int sensitivity) {
        return frame(0x83, Integer.parseInt(height), Integer.parseInt(weight), sex, age,
                targetSteps, targetSteps >> 7, unit, sensitivity);
    }

    /**
     * Asks for the next packet of SpO2 and pulse records.
     */
    public static byte[] getDataFromDevice() {
        return frame(0x84);
    }

    public static byte[] dataUploadSuccessCommand() {
        return frame(0x85);
    }

    public static byte[] dayPedometerDataCommand() {
        return frame(0x86);
    }

    public static byte[] dayPedometerDataSuccessCommand() {
        return frame(0x87);
    }

    public static byte[] minPedometerDataCommand() {
        return frame(0x88);
    }

    public static byte[] minPedometerDataSuccessCommand() {
        return frame(0x89);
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
