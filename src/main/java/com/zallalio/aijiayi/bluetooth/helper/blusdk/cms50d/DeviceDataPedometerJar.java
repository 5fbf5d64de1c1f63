package com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d;

import java.util.ArrayList;
import java.util.List;

/**
 * Pedometer records received in one session, each the 8 payload bytes of one packet, by day and
 * by minute.
 */
public class DeviceDataPedometerJar {
    private List<byte[]> mPedometerDataDayList = new ArrayList<>();
    private List<byte[]> mPedometerDataMinList = new ArrayList<>();

    public List<byte[]> getmPedometerDataDayList() {
        return mPedometerDataDayList;
    }

    public List<byte[]> getmPedometerDataMinList() {
        return mPedometerDataMinList;
    }
}
