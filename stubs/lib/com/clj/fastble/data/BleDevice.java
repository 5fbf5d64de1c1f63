// Stand-in for FastBle's device (com.clj.fastble, not served here); see BleManager.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    /** The advertised name given by the stand-in's input; null for a device made from a BluetoothDevice. */
    private final String name;

    public BleDevice(BluetoothDevice device) {
        this(device, null);
    }

    public BleDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    public String getName() {
        return name != null ? name : device.getName();
    }

    public String getMac() {
        return device.getAddress();
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
