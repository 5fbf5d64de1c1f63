/*
 * Holds a measurement record whose raw sample bytes in mCaseData are decoded by getWavedata into a
 * JSON array of signed 16-bit samples. The JSON is built on first demand and cached in wavedata.
 * Callers should therefore set mCaseData before the first getWavedata call.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

import com.zallalio.rxhttp.utils.GsonUtil;

import java.io.Serializable;

public class MPBean implements Serializable {

    private String measureTime;
    private String deviceTime;
    private int pulseRate = 0;
    private int measureperiodTime;
    private byte[] mCaseData;
    private String result;
    /**
     * Starts as a six-byte array of zeros rather than null; setmResult replaces the array
     * reference.
     */
    private byte[] mResult = new byte[6];
    private String wavedata;

    public MPBean() {

    }

    public int getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(int pulseRate) {
        this.pulseRate = pulseRate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public byte[] getmResult() {
        return mResult;
    }

    public void setmResult(byte[] mResult) {
        this.mResult = mResult;
    }

    public byte[] getmCaseData() {
        return mCaseData;
    }

    public void setmCaseData(byte[] mCaseData) {
        this.mCaseData = mCaseData;
    }


    public int getMeasureperiodTime() {
        return measureperiodTime;
    }

    public void setMeasureperiodTime(int measureperiodTime) {
        this.measureperiodTime = measureperiodTime;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    /**
     * Decodes only when wavedata is null or empty, then caches the JSON. Later setmCaseData calls
     * leave the cached text unchanged until setWavedata sets it to null or "". Null or empty
     * mCaseData gives an empty short array, which Gson writes as "[]"; that value is non-empty, so
     * it also stays cached.
     */
    public String getWavedata() {
        if (wavedata == null || wavedata.length() == 0) {
            short[] shorts = getEcgFile(mCaseData);
            wavedata = GsonUtil.gson().toJson(shorts);
        }
        return wavedata;
    }

    public void setWavedata(String wavedata) {
        this.wavedata = wavedata;
    }

    // Combines little-endian byte pairs into 16-bit samples
    private short[] getEcgFile(byte[] arr) {

        if (arr == null || arr.length <= 0) {
            return new short[0];
        }
        int len = arr.length;
        short[] jj = new short[len / 2];
        // Example: bytes {0x34, 0x12} give low 0x34 and high 0x1200, so the sample is 0x1234 =
        // 4660. Bytes {0x00, 0xFF} give high -256 because the byte keeps its sign, so the sample
        // is -256.
        for (int i = 0; i < len; i = i + 2) {
            int low = arr[i] & 0xff;
            int high = arr[i + 1] << 8;
            int cc = high | low;
            // The cast keeps the low 16 bits, so the sign comes from the high byte.
            short zzzz = (short) cc;
            jj[i / 2] = zzzz;
        }
        return jj;
    }
}
