package com.zallalio.aijiayi.bluetooth.helper.blusdk.eet;

import com.zallalio.aijiayi.bluetooth.helper.blusdk.DeviceFrames;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Reassembles the thermometer's frames from the received bytes, which may split or join frames
 * anywhere, and turns each complete frame into the result code that TEMPBuf acts on.
 * <p>
 * Frames (lead byte, 7-bit payload, checksum as in DeviceFrames):
 * <ul>
 * <li>B0 st ck: device confirmed: 8.</li>
 * <li>B1 st ck: clock set; st 0 gives 3, else 4.</li>
 * <li>B2 nl nh ck: number of stored readings, nl | nh &lt;&lt; 7; 9, or 7 when there are none.</li>
 * <li>B3 fl yy MM dd HH mm ss tl th ck: one reading of (tl | th &lt;&lt; 7) tenths of a degree,
 * taken at 2000 + yy-MM-dd HH:mm:ss. Bit 0x40 of fl marks the last one: 1, otherwise 0.</li>
 * <li>B4 st ck: readings deleted; st 0 gives 5, else 6.</li>
 * </ul>
 */
public class DevicePackManager extends DeviceFrames {
    public ArrayList<EarTempertureDataJar> m_DeviceDatas = new ArrayList<>();

    public DevicePackManager() {
        super(11);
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
            case (byte) 0xB0:
            case (byte) 0xB1:
            case (byte) 0xB4:
                return 3;
            case (byte) 0xB2:
                return 4;
            case (byte) 0xB3:
                return 11;
        }
        return 0;
    }

    private int handle(byte[] f) {
        switch (f[0]) {
            case (byte) 0xB0:
                return 8;
            case (byte) 0xB1:
                return f[1] == 0 ? 3 : 4;
            case (byte) 0xB2:
                return (f[1] | f[2] << 7) == 0 ? 7 : 9;
            case (byte) 0xB3:
                EarTempertureDataJar data = new EarTempertureDataJar();
                data.m_saveDate = String.format(Locale.US, "%4d-%02d-%02d %02d:%02d:%02d",
                        2000 + f[2], f[3], f[4], f[5], f[6], f[7]);
                data.m_data = (f[8] | f[9] << 7) / 10f;
                m_DeviceDatas.add(data);
                return (f[1] & 0x40) != 0 ? 1 : 0;
            default:
                return f[1] == 0 ? 5 : 6;
        }
    }
}
