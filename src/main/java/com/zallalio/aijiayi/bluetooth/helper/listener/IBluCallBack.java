/*
 * Callback a caller implements to receive Bluetooth status, errors, measurement results and
 * indicator code/value pairs, which UploadUtil reports through it.
 */
package com.zallalio.aijiayi.bluetooth.helper.listener;

public interface IBluCallBack {
    /**
     * 蓝牙状态回调
     */
    void bluState(int type, int step, String msg);

    /**
     * 蓝牙错误回调
     */
    void bluError(int type, int code, String msg);

    /**
     * 蓝牙成功回调
     */
    void bluSuccess(int type, Object o);

    /**
     * 蓝牙成功回调（指标编码及指标值）
     */
    void bluSbysSuccess(int wlType, String[] zb, String[] zbValue);
}
