package com.zallalio.aijiayi.bluetooth.helper.blusdk.eet;

import com.zallalio.aijiayi.bluetooth.helper.blusdk.DeviceFrames;

/**
 * Commands for the ear thermometer, framed as DeviceFrames tells.
 */
public class DeviceCommand {

    public static byte[] commandConfirmEquipment() {
        return DeviceFrames.command(0xA0);
    }

    /**
     * Sets the device clock from the phone.
     */
    public static byte[] command_VerifyTime() {
        return DeviceFrames.clockCommand(0xA1);
    }

    public static byte[] command_queryDataNum() {
        return DeviceFrames.command(0xA2);
    }

    public static byte[] command_requestAllData() {
        return DeviceFrames.command(0xA3);
    }

    public static byte[] command_delData() {
        return DeviceFrames.command(0xA4);
    }
}
