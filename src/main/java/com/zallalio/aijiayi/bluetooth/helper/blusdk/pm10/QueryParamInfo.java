package com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10;

/**
 * The device's answer to GET_PARAM (0) or SET_PARAM (1), from frame
 * F3 kind lang flags save langs ck: the switches are bits of flags, and bit i of langs marks
 * language i as supported.
 */
public class QueryParamInfo {
    static final int WAVE_FILTER = 0x01;
    static final int ANTIALIAS = 0x02;
    static final int MEASURE_MODE = 0x04;
    static final int HEARTBEAT_SOUND = 0x08;
    static final int SHIELD_ANALYSE = 0x10;

    private final byte[] frame;

    QueryParamInfo(byte[] frame) {
        this.frame = frame.clone();
    }

    public int getQureyReturnOrSetReturn() {
        return frame[1];
    }

    public int getCurrentLanguage() {
        return frame[2];
    }

    public boolean getWaveFilter() {
        return (frame[3] & WAVE_FILTER) != 0;
    }

    public boolean getAntialias() {
        return (frame[3] & ANTIALIAS) != 0;
    }

    public boolean getMeasureMode() {
        return (frame[3] & MEASURE_MODE) != 0;
    }

    public int getSaveTime() {
        return frame[4];
    }

    public boolean getHeartbeatSound() {
        return (frame[3] & HEARTBEAT_SOUND) != 0;
    }

    public boolean getShieldAnalyseSet() {
        return (frame[3] & SHIELD_ANALYSE) != 0;
    }

    public byte[] getSupportLanguages() {
        byte[] all = new byte[7];
        int n = 0;
        for (int i = 0; i < 7; i++) {
            if ((frame[5] & (1 << i)) != 0) {
                all[n++] = (byte) i;
            }
        }
        return java.util.Arrays.copyOf(all, n);
    }
}
