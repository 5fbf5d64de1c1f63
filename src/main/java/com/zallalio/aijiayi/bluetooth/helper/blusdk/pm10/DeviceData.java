package com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10;

/**
 * One stored ECG case: when it was taken, the pulse rate, its length in seconds, the analysis
 * result codes (0 none, 1 to 13 findings) and the wave as 16-bit little-endian samples.
 */
public class DeviceData {
    public int mYear;
    public int mMonth;
    public int mDay;
    public int mHour;
    public int mMin;
    public int mSec;
    public int hr;
    public int duration;
    public byte[] mResult;
    public byte[] mCaseData;
}
