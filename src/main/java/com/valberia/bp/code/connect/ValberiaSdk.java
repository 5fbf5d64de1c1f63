package com.valberia.bp.code.connect;

import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.valberia.bp.code.base.CommunicationManager;
import com.valberia.bp.code.base.ValberiaDevice;
import com.valberia.bp.code.callback.BluetoothSearchCallback;
import com.valberia.bp.code.callback.CommunicateCallback;
import com.valberia.bp.code.callback.CommunicateListener;
import com.valberia.bp.code.protocol.BloodPressureDevice;

import java.util.List;

/**
 * Entry of the blood-pressure SDK: searches for devices over FastBle and runs one session with
 * the device chosen.
 */
public class ValberiaSdk {
    /**
     * Whether the device deletes its records once they are read (ack 0x7F) or keeps them (0x7E).
     */
    public static boolean isDelete = false;

    private String uuidKey;
    private CommunicationManager manager;

    /**
     * uuidKey: the high byte of the device's GATT UUIDs in hex (see CommunicationManager).
     */
    public void init(String uuidKey, boolean isDelete) {
        this.uuidKey = uuidKey;
        ValberiaSdk.isDelete = isDelete;
    }

    /**
     * Each device seen is handed on as a BloodPressureDevice; the search ends after timeout ms or
     * at stopBluetoothSearch().
     */
    public void startBluetoothSearch(final BluetoothSearchCallback callback, int timeout) {
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().setScanTimeOut(timeout).build());
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    callback.onSearchError(CommunicationManager.ERROR_LINK);
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                BloodPressureDevice device = new BloodPressureDevice();
                device.device = bleDevice.getDevice();
                device.name = bleDevice.getName();
                callback.onValberiaDeviceFound(device);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                callback.onSearchComplete();
            }
        });
    }

    public void stopBluetoothSearch() {
        BleManager.getInstance().cancelScan();
    }

    public void startCommunicate(Context context, ValberiaDevice device, CommunicateCallback callback) {
        manager = new CommunicationManager(uuidKey, (CommunicateListener) device);
        device.setCommunicationManager(manager);
        device.connect(callback);
    }

    public void stopCommunicate() {
        if (manager != null) {
            manager.disconnect();
        }
    }
}
