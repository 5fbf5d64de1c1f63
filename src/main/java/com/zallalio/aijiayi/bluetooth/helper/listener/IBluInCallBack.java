package com.zallalio.aijiayi.bluetooth.helper.listener;

/**
 * @describe 蓝牙内部回调
 */
public interface IBluInCallBack {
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
}
