/*
 * Base for per-device protocol handlers: the owner sends the opening command with sendStartOrder,
 * then passes each block read from the socket to write, and calls stop or setClose to make the
 * subclass ignore further input.
 */
package com.zallalio.aijiayi.bluetooth.helper.FixBuf;

import com.zallalio.aijiayi.bluetooth.helper.listener.IBluClose;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BaseBuf {
    protected IBluInCallBack iBluCallBack;
    IBluClose iBluClose;
    boolean isClose = false;
    String mAllData = "";

    public BaseBuf(IBluInCallBack iBluCallBack, IBluClose iBluClose) {
        this.iBluCallBack = iBluCallBack;
        this.iBluClose = iBluClose;
    }

    public void stop() {
        isClose = true;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public abstract void sendStartOrder(OutputStream outputStream) throws IOException;

    public abstract void write(byte[] buf, int lenght, OutputStream outputStream) throws Exception;

}
