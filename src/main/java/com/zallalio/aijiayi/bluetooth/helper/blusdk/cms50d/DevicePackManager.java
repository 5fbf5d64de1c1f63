package com.zallalio.aijiayi.bluetooth.helper.blusdk.cms50d;

import com.zallalio.aijiayi.bluetooth.helper.blusdk.DeviceFrames;

import java.util.Arrays;

/**
 * Reassembles the oximeter's frames from the received bytes, which may split or join frames
 * anywhere, and turns each complete frame into the result code that CMSBuf acts on.
 * <p>
 * Frames (lead byte, 7-bit payload, checksum as in DeviceFrames):
 * <ul>
 * <li>F1 st ck: device number answered: 1.</li>
 * <li>F2 st ck: clock set; st 0 gives 2, else 3.</li>
 * <li>F4 st ck: pedometer set; st 0 gives 8, else 9.</li>
 * <li>E0 st ck: no record sent; st 0 (no new data) gives 4, else (request failed) 7.</li>
 * <li>E1 fl hb yy MM dd HH mm ss sp pr ck: one SpO2 record. Bit 0 of hb is bit 7 of sp, bit 1 is
 * bit 7 of pr. Bit 0x40 of fl marks the last packet: 5, otherwise 20 (ask for the next).</li>
 * <li>E2 / E3 fl p0..p7 ck: one day / minute pedometer packet; 12 / 16 when fl has 0x40, else
 * 11 / 15.</li>
 * <li>E4 st ck: day pedometer data; st 0 (no new data) gives 17, else (upload failed) 13.</li>
 * </ul>
 */
public class DevicePackManager extends DeviceFrames {
    private DeviceData50DJ_Jar deviceData50dj = new DeviceData50DJ_Jar();
    private DeviceDataPedometerJar m_DeviceDataPedometers = new DeviceDataPedometerJar();

    public DevicePackManager() {
        super(12);
    }

    /**
     * Returns the code of the last frame completed by these bytes, or 0 when none was.
     */
    public int arrangeMessage(byte[] buf, int length) {
        int result = 0;
        for (byte[] frame : frames(buf, length)) {
            result = handle(frame);
        }
        return result;
    }

    @Override
    protected int frameLength(byte lead) {
        switch (lead) {
            case (byte) 0xF1:
            case (byte) 0xF2:
            case (byte) 0xF4:
            case (byte) 0xE0:
            case (byte) 0xE4:
                return 3;
            case (byte) 0xE1:
                return 12;
            case (byte) 0xE2:
            case (byte) 0xE3:
                return 11;
        }
        return 0;
    }

    private int handle(byte[] f) {
        boolean ok = f[1] == 0;
        boolean last = (f[1] & 0x40) != 0;
        switch (f[0]) {
            case (byte) 0xF1:
                return 1;
            case (byte) 0xF2:
                return ok ? 2 : 3;
            case (byte) 0xF4:
                return ok ? 8 : 9;
            case (byte) 0xE0:
                return ok ? 4 : 7;
            case (byte) 0xE4:
                return ok ? 17 : 13;
            case (byte) 0xE1:
                byte[] record = Arrays.copyOfRange(f, 3, 11);
                record[6] |= (f[2] & 0x01) << 7;
                record[7] |= (f[2] & 0x02) << 6;
                deviceData50dj.getmSp02DataList().add(record);
                return last ? 5 : 20;
            case (byte) 0xE2:
                m_DeviceDataPedometers.getmPedometerDataDayList().add(Arrays.copyOfRange(f, 2, 10));
                return last ? 12 : 11;
            default:
                m_DeviceDataPedometers.getmPedometerDataMinList().add(Arrays.copyOfRange(f, 2, 10));
                return last ? 16 : 15;
        }
    }

    public DeviceData50DJ_Jar getDeviceData50dj() {
        return deviceData50dj;
    }

    public DeviceDataPedometerJar getM_DeviceDataPedometers() {
        return m_DeviceDataPedometers;
    }
}
