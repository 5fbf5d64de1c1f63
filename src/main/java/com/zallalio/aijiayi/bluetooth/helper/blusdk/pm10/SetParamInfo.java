/*
 * Collects the settings DeviceCommand.SET_PARAM sends: a language number, five on/off switches
 * packed into flags with the QueryParamInfo bit masks, and the save time, which is 10 seconds
 * unless set. The fields are package-private, and the command builder reads them directly.
 */
package com.zallalio.aijiayi.bluetooth.helper.blusdk.pm10;

/**
 * Settings sent with DeviceCommand.SET_PARAM. The switches share one byte with the bits of
 * QueryParamInfo.
 */
public class SetParamInfo {
    int currentLanguage;
    int flags;
    SaveTimeChoose saveTime = SaveTimeChoose.TIME_10;

    /**
     * How long one recording lasts.
     */
    public enum SaveTimeChoose {
        TIME_10(10);

        /**
         * Goes into the command as one payload byte, of which DeviceFrames.command keeps only the
         * low 7 bits.
         */
        final int seconds;

        SaveTimeChoose(int seconds) {
            this.seconds = seconds;
        }
    }

    public void setCurrentLanguage(int currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public void setWaveFilter(boolean on) {
        set(QueryParamInfo.WAVE_FILTER, on);
    }

    public void setAntialias(boolean on) {
        set(QueryParamInfo.ANTIALIAS, on);
    }

    public void setMeasureMode(boolean on) {
        set(QueryParamInfo.MEASURE_MODE, on);
    }

    public void setSaveTime(SaveTimeChoose saveTime) {
        this.saveTime = saveTime;
    }

    public void setHeartbeatSound(boolean on) {
        set(QueryParamInfo.HEARTBEAT_SOUND, on);
    }

    public void setShieldAnalyseSet(boolean on) {
        set(QueryParamInfo.SHIELD_ANALYSE, on);
    }

    /**
     * Sets or clears only the given bit, so switches set earlier keep their state; for example
     * flags 0x05 with setAntialias(true) gives 0x07, then setWaveFilter(false) gives 0x06.
     */
    private void set(int bit, boolean on) {
        flags = on ? flags | bit : flags & ~bit;
    }
}
