package com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10;

import com.zallalio.aijiayi.bluetooth.helper.blusdk.DeviceFrames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reassembles the ECG recorder's frames from the received bytes, which may split or join frames
 * anywhere, and hands back the last complete one for MPBuf to act on (its first byte tells which).
 * <p>
 * Frames (lead byte, 7-bit payload, checksum as in DeviceFrames):
 * <ul>
 * <li>F2 ck: clock set.</li>
 * <li>F3 kind lang flags save langs ck: parameters, see QueryParamInfo.</li>
 * <li>E0 nl nh ck: number of stored cases, nl | nh &lt;&lt; 7, in mCount.</li>
 * <li>E1 hb yy MM dd HH mm ss hr du r0..r5 ll lh ck: header of one case, taken at 2000 + yy-MM-dd
 * HH:mm:ss, pulse rate hr, du seconds long, up to six result codes (trailing 0 slots are unused;
 * at least one code is kept) and a wave of ll | lh &lt;&lt; 7 bytes. Bit 0 of hb is bit 7 of hr, bit 1 is bit 7 of du.</li>
 * <li>D0 hb d0..d6 ck: the next seven wave bytes; bit i of hb is bit 7 of di. Bytes past the
 * announced length are padding.</li>
 * <li>FF ck: the case is complete and joins mDeviceDatas.</li>
 * <li>C0 ck / C1 ck: data deleted / not deleted.</li>
 * </ul>
 */
public class DevicePackManager extends DeviceFrames {
    public int mCount = 0;
    /**
     * Share of the current case's wave received so far, 0 to 100.
     */
    public int percent = 0;
    public List<DeviceData> mDeviceDatas = new ArrayList<>();
    private QueryParamInfo mQueryOrSetParam;
    private DeviceData current;
    private int received;

    public DevicePackManager() {
        super(19);
    }

    /**
     * Returns the last frame completed by these bytes, or null when none was.
     */
    public byte[] arrangeMessage(byte[] buf, int length) {
        byte[] result = null;
        for (byte[] frame : frames(buf, length)) {
            handle(frame);
            result = frame;
        }
        return result;
    }

    @Override
    protected int frameLength(byte lead) {
        switch (lead) {
            case (byte) 0xF2:
            case (byte) 0xFF:
            case (byte) 0xC0:
            case (byte) 0xC1:
                return 2;
            case (byte) 0xE0:
                return 4;
            case (byte) 0xF3:
                return 7;
            case (byte) 0xD0:
                return 10;
            case (byte) 0xE1:
                return 19;
        }
        return 0;
    }

    private void handle(byte[] f) {
        switch (f[0]) {
            case (byte) 0xF3:
                mQueryOrSetParam = new QueryParamInfo(f);
                break;
            case (byte) 0xE0:
                mCount = f[1] | f[2] << 7;
                break;
            case (byte) 0xE1:
                current = new DeviceData();
                current.mYear = 2000 + f[2];
                current.mMonth = f[3];
                current.mDay = f[4];
                current.mHour = f[5];
                current.mMin = f[6];
                current.mSec = f[7];
                current.hr = f[8] | (f[1] & 0x01) << 7;
                current.duration = f[9] | (f[1] & 0x02) << 6;
                int results = 16;
                while (results > 11 && f[results - 1] == 0) {
                    results--;
                }
                current.mResult = Arrays.copyOfRange(f, 10, results);
                current.mCaseData = new byte[f[16] | f[17] << 7];
                received = 0;
                percent = 0;
                break;
            case (byte) 0xD0:
                if (current == null) {
                    break;
                }
                for (int i = 0; i < 7 && received < current.mCaseData.length; i++) {
                    current.mCaseData[received++] = (byte) (f[i + 2] | (f[1] >> i & 0x01) << 7);
                }
                percent = current.mCaseData.length == 0 ? 100 : received * 100 / current.mCaseData.length;
                break;
            case (byte) 0xFF:
                if (current != null) {
                    current.mCaseData = Arrays.copyOf(current.mCaseData, received);
                    mDeviceDatas.add(current);
                    current = null;
                }
                break;
        }
    }

    public QueryParamInfo getmQueryOrSetParam() {
        return mQueryOrSetParam;
    }
}
