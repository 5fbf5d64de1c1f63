package com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d;

import java.util.ArrayList;
import java.util.List;

/**
 * SpO2 records received in one session, oldest first. Each record is 8 bytes: year - 2000,
 * month, day, hour, minute, second, SpO2 (%), pulse rate (bpm).
 */
public class DeviceData50DJ_Jar {
    private List<byte[]> mSp02DataList = new ArrayList<>();

    public List<byte[]> getmSp02DataList() {
        return mSp02DataList;
    }
}
