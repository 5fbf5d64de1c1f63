package com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10;

import com.zallalio.aijiayi.bluetooth.helper.blusdk.DeviceFrames;

/**
 * Commands for the ECG recorder, framed as DeviceFrames tells. Numbers above 127 go as two 7-bit bytes, low part first.
 */
public class DeviceCommand {

    /**
     * Sets the device clock from the phone.
     */
    public static byte[] SET_TIME() {
        return DeviceFrames.clockCommand(0x82);
    }

    public static byte[] GET_PARAM() {
        return DeviceFrames.command(0x83);
    }

    /**
     * Language, the switches as bits (see QueryParamInfo) and the save time.
     */
    public static byte[] SET_PARAM(SetParamInfo info) {
        return DeviceFrames.command(0x84, info.currentLanguage, info.flags, info.saveTime.seconds);
    }

    /**
     * Type 1 asks for the number of stored cases, type 2 for the header of case index (from 1).
     */
    public static byte[] GET_DATA_INFO(int type, int index) {
        return DeviceFrames.command(0x85, type, index, index >> 7);
    }

    /**
     * Asks for the wave data of case index (from 1).
     */
    public static byte[] GET_DATA(int index) {
        return DeviceFrames.command(0x86, index, index >> 7);
    }

    /**
     * Type 0 with index 0 deletes every stored case.
     */
    public static byte[] DELETE_DATA(int type, int index) {
        return DeviceFrames.command(0x87, type, index, index >> 7);
    }
}
