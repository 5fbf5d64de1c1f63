package com.valberia.bp.code.callback;

/**
 * Receives each notification of the connected device.
 */
public interface CommunicateListener {
    void onDataReceived(byte[] data);
}
