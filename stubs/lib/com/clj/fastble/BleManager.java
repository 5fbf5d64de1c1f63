/*
 * Stand-in for FastBle's BleManager (com.clj.fastble 2.3.x, not served here). A BLE device can't be had,
 * so this one plays the device from the run's own input: the file named by the system property
 * `fastble.input`. Nothing is made up: without the property or the file the scan finds no device.
 *
 * Input format (UTF-8 text, one item a line; blank lines and lines starting with # are skipped):
 *
 *   device <name> <mac>       a device that the scan finds, e.g. "device BDE_WEIXIN_TTM AA:BB:CC:DD:EE:FF"
 *   <hex bytes>               one notification of the device named above, e.g. "53 4E 06 00 12 06 00 00 1E"
 *                             (white space between the bytes is optional)
 *
 * A scan reports the devices in file order (onLeScan, onScanning), then onScanFinished once the scan
 * rule's time-out has passed; cancelScan ends it early. connect succeeds for a device of the input. Once notify succeeds, that device's notifications
 * arrive in file order through onCharacteristicChanged, until stopNotify or disconnect. Writes to a
 * connected device are accepted (and logged). Every callback runs on the main thread, as FastBle's do.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    private static final String TAG = "FastBle";
    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private boolean log;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    /** The devices of the input, by MAC, each with its notifications. */
    private final Map<String, List<byte[]>> notifications = new HashMap<>();
    private final Map<String, BleGattCallback> connected = new HashMap<>();
    private final Map<String, BleNotifyCallback> notifying = new HashMap<>();
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResults;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** The stand-in's link is never lost, so there is nothing to reconnect. */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    /** Every operation answers at once, so no time-out applies. */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isSupportBle() {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public void scan(final BleScanCallback callback) {
        final boolean on = isBlueEnable();
        handler.post(() -> callback.onScanStarted(on));
        if (!on) {
            return;
        }
        scanCallback = callback;
        scanResults = new ArrayList<>();
        for (final BleDevice device : readInput()) {
            String mac = scanRule.getDeviceMac();
            if (mac != null && mac.length() > 0 && !mac.equalsIgnoreCase(device.getMac())) {
                continue;
            }
            handler.post(() -> {
                if (scanCallback == callback) {
                    scanResults.add(device);
                    callback.onLeScan(device);
                    callback.onScanning(device);
                }
            });
        }
        if (scanRule.getScanTimeOut() > 0) {
            handler.postDelayed(() -> {
                if (scanCallback == callback) {
                    cancelScan();
                }
            }, scanRule.getScanTimeOut());
        }
    }

    public void cancelScan() {
        final BleScanCallback callback = scanCallback;
        final List<BleDevice> results = scanResults;
        if (callback != null) {
            scanCallback = null;
            handler.post(() -> callback.onScanFinished(results));
        }
    }

    public void connect(final BleDevice device, final BleGattCallback callback) {
        handler.post(() -> {
            callback.onStartConnect();
            if (notifications.containsKey(device.getMac())) {
                connected.put(device.getMac(), callback);
                callback.onConnectSuccess(device, null, 0);
            } else {
                callback.onConnectFail(device, new BleException("no device " + device.getMac() + " in range"));
            }
        });
    }

    public void disconnect(final BleDevice device) {
        notifying.remove(device.getMac());
        final BleGattCallback callback = connected.remove(device.getMac());
        if (callback != null) {
            handler.post(() -> callback.onDisConnected(true, device, null, 0));
        }
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, final BleNotifyCallback callback) {
        final String mac = device.getMac();
        if (!connected.containsKey(mac)) {
            handler.post(() -> callback.onNotifyFailure(new BleException("device " + mac + " not connected")));
            return;
        }
        notifying.put(mac, callback);
        handler.post(callback::onNotifySuccess);
        for (final byte[] data : notifications.getOrDefault(mac, new ArrayList<>())) {
            handler.post(() -> {
                if (notifying.get(mac) == callback) {
                    callback.onCharacteristicChanged(data.clone());
                }
            });
        }
    }

    public void stopNotify(BleDevice device, String serviceUuid, String characteristicUuid) {
        notifying.remove(device.getMac());
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, final byte[] data,
                      final BleWriteCallback callback) {
        final String mac = device.getMac();
        handler.post(() -> {
            if (connected.containsKey(mac) && data != null) {
                if (log) {
                    Log.d(TAG, "write " + mac + " " + HexUtil.formatHexString(data));
                }
                callback.onWriteSuccess(1, 1, data);
            } else {
                callback.onWriteFailure(new BleException("device " + mac + " not connected"));
            }
        });
    }

    /** Reads the devices of the input file (see the top of this file) and keeps their notifications. */
    private List<BleDevice> readInput() {
        Map<String, BleDevice> devices = new LinkedHashMap<>();
        notifications.clear();
        String path = System.getProperty("fastble.input");
        if (path == null) {
            return new ArrayList<>();
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "no device input: " + e);
            return new ArrayList<>();
        }
        List<byte[]> current = null;
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("device ")) {
                String[] parts = line.split("\\s+");
                BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(parts[2].toUpperCase()), parts[1]);
                devices.put(device.getMac(), device);
                current = new ArrayList<>();
                notifications.put(device.getMac(), current);
            } else if (current != null) {
                current.add(HexUtil.hexStringToBytes(line));
            }
        }
        return new ArrayList<>(devices.values());
    }
}
