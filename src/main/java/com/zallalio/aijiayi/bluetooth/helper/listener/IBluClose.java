/*
 * Single-method listener that receives an int type through onClose.
 */
package com.zallalio.aijiayi.bluetooth.helper.listener;

public interface IBluClose {
    void onClose(int type);
}
