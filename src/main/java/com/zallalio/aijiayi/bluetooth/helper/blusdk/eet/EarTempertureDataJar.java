package com.zallalio.aijiayi.bluetooth.helper.blusdk.eet;

/**
 * One stored ear temperature reading.
 */
public class EarTempertureDataJar {
    /**
     * Temperature in degrees Celsius, e.g. 36.5.
     */
    public float m_data;
    /**
     * When it was measured, as yyyy-MM-dd HH:mm:ss.
     */
    public String m_saveDate;

    @Override
    public String toString() {
        return m_saveDate + " " + m_data;
    }
}
