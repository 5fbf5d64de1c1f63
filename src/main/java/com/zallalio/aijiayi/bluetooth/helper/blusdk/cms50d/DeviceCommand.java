package com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d;

import com.zallalio.aijiayi.bluetooth.helper.blusdk.DeviceFrames;

/**
 * Commands for the pulse oximeter, framed as DeviceFrames tells.
 */
public class DeviceCommand {

    public static byte[] deviceConfirmCommand() {
        return DeviceFrames.command(0x81);
    }

    /**
     * Sets the device clock from the phone.
     */
    public static byte[] correctionDateTime() {
        return DeviceFrames.clockCommand(0x82);
    }

    /**
     * Height (cm) and weight (kg) go as one byte each; the step target as a 14-bit value split
     * into two 7-bit bytes, low part first.
     */
    public static byte[] setPedometerInfo(String height, String weight, int sex, int age,
                                          int targetSteps, int unit, int sensitivity) {
        return DeviceFrames.command(0x83, Integer.parseInt(height), Integer.parseInt(weight), sex, age,
                targetSteps, targetSteps >> 7, unit, sensitivity);
    }

    /**
     * Asks for the next packet of SpO2 and pulse records.
     */
    public static byte[] getDataFromDevice() {
        return DeviceFrames.command(0x84);
    }

    public static byte[] dataUploadSuccessCommand() {
        return DeviceFrames.command(0x85);
    }

    public static byte[] dayPedometerDataCommand() {
        return DeviceFrames.command(0x86);
    }

    public static byte[] dayPedometerDataSuccessCommand() {
        return DeviceFrames.command(0x87);
    }

    public static byte[] minPedometerDataCommand() {
        return DeviceFrames.command(0x88);
    }

    public static byte[] minPedometerDataSuccessCommand() {
        return DeviceFrames.command(0x89);
    }
}
