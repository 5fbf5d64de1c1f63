package com.valberia.bp.code.base;

import android.bluetooth.BluetoothDevice;

import com.valberia.bp.code.callback.CommunicateCallback;

/**
 * A device found by ValberiaSdk's search: the Bluetooth device, its advertised name and
 * advertisement, and the session operations a device type implements.
 */
public abstract class ValberiaDevice {
    public BluetoothDevice device;
    public String name;
    public byte[] record;

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public byte[] getRecord() {
        return record;
    }

    public abstract void setCommunicationManager(CommunicationManager manager);

    public abstract void connect(CommunicateCallback callback);

    public abstract void disconnect();

    public abstract void syncData();

    public abstract void sendData(byte[] data);

    public abstract void readtimeData();
}
