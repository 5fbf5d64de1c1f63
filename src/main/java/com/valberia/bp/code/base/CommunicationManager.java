package com.valberia.bp.code.base;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.valberia.bp.code.callback.CommunicateCallback;
import com.valberia.bp.code.callback.CommunicateListener;
import com.valberia.bp.code.protocol.CommandBuilder;

/**
 * The BLE link of one session: connects, turns on notifications and hands each one to the
 * listener, writes commands, disconnects. Once notifications are on it sends the start command,
 * which the device answers with its info frame. A failed connect, notify or write reports
 * ERROR_LINK, as ValberiaSdk does for a search that
 * cannot start.
 */
public class CommunicationManager {
    /**
     * The code for a lost or refused link; the device's own codes end at 14.
     */
    public static final int ERROR_LINK = 19;

    private final String serviceUuid;
    private final String notifyUuid;
    private final String writeUuid;
    private final CommunicateListener listener;
    private CommunicateCallback callback;
    private BleDevice bleDevice;
    private volatile boolean stopped;

    /**
     * uuidKey is the high byte of the device's 16-bit GATT UUIDs: service xx12, notify xx01,
     * write xx02.
     */
    public CommunicationManager(String uuidKey, CommunicateListener listener) {
        this.serviceUuid = uuid(uuidKey, "12");
        this.notifyUuid = uuid(uuidKey, "01");
        this.writeUuid = uuid(uuidKey, "02");
        this.listener = listener;
    }

    private static String uuid(String key, String low) {
        return "0000" + key + low + "-0000-1000-8000-00805f9b34fb";
    }

    public void connect(BluetoothDevice device, CommunicateCallback communicateCallback) {
        this.callback = communicateCallback;
        stopped = false;
        BleManager.getInstance().connect(new BleDevice(device), new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                callback.onCommunicateFailed(ERROR_LINK);
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                if (stopped) {
                    BleManager.getInstance().disconnect(device);
                    return;
                }
                bleDevice = device;
                openNotify();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                bleDevice = null;
                if (!isActiveDisConnected) {
                    callback.onCommunicateFailed(ERROR_LINK);
                }
            }
        });
    }

    private void openNotify() {
        BleManager.getInstance().notify(bleDevice, serviceUuid, notifyUuid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                send(CommandBuilder.startCommand());
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onCommunicateFailed(ERROR_LINK);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                listener.onDataReceived(data);
            }
        });
    }

    public void send(byte[] data) {
        BleDevice target = bleDevice;
        if (target == null) {
            return;
        }
        BleManager.getInstance().write(target, serviceUuid, writeUuid, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                callback.onCommunicateFailed(ERROR_LINK);
            }
        });
    }

    public void disconnect() {
        stopped = true;
        BleDevice target = bleDevice;
        if (target != null) {
            BleManager.getInstance().stopNotify(target, serviceUuid, notifyUuid);
            BleManager.getInstance().disconnect(target);
        }
    }
}
