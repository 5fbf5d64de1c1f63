/*
 * ValberiaSdk reports each device seen, the end of the search, and a scan that fails to start.
 */
package com.valberia.bp.code.callback;

import com.valberia.bp.code.base.ValberiaDevice;

public interface BluetoothSearchCallback {
    void onValberiaDeviceFound(ValberiaDevice device);

    void onSearchComplete();

    void onSearchError(int code);
}
