/*
 * Runs one RFCOMM connection to a Bluetooth device and hands the received bytes to a
 * caller-supplied buffer object T. start() stores the device type and buffer and tears down old
 * threads. Then connect() starts a ConnectThread that opens the socket; on success it calls
 * connected(), which starts a ConnectedThread that sends the buffer's start order and loops
 * reading chunks into T. Progress and errors go to the IBluInCallBack, tagged with type, except
 * once onClose() has set isStop. State changes and thread swaps run under this object's monitor,
 * which the worker threads also take before touching the shared thread fields.
 */
package com.zallalio.aijiayi.bluetooth.helper.deviceutils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.zallalio.aijiayi.bluetooth.helper.Constants.Constants;
import com.zallalio.aijiayi.bluetooth.helper.FixBuf.BaseBuf;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluClose;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;
import com.zallalio.aijiayi.bluetooth.helper.utils.LogInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * general Bluetooth Connector
 *
 * @param <T> extends BaseBuf
 */
public class BaseDeviceUtil<T extends BaseBuf> implements IBluClose {
    // connection states
    private static final int STATE_NONE = 0;
    private static final int STATE_LISTEN = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;

    private BluetoothAdapter mAdapter;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState;
    /**
     * True from start() until stop(); the read loop checks it on every pass to exit, and a failed
     * connect only tears down threads while it holds.
     */
    private boolean isStart = true;
    /**
     * Set by onClose() and cleared by init(); while true, connect and read errors are logged
     * nowhere and not sent to the callback.
     */
    private boolean isStop = false;
    private IBluInCallBack iBluCallBack;
    /**
     * Buffer passed to start(); it gets every received chunk, sends the start order and is stopped
     * by stop(), which tolerates it being null if start() never ran.
     */
    private T t;
    /**
     * Caller's device type, echoed in every callback and used by getUUID() to pick the service
     * UUID.
     */
    private int type;

    public BaseDeviceUtil(IBluInCallBack iBluCallBack) {
        this.iBluCallBack = iBluCallBack;
    }

    private void init() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        isStart = true;
        isStop = false;
    }

    /**
     * Order matters: t must be stored before myStart() calls t.setClose(false), and type before
     * connect() creates the socket, since getUUID() reads it in the ConnectThread constructor.
     */
    public void start(BluetoothDevice device, int type, T t) {
        this.type = type;
        this.t = t;
        init();
        myStart();
        connect(device);
    }

    /**
     * Cancels and drops any connecting or connected thread so a new connect starts with no live
     * socket; after a failed connect ConnectThread calls it only to tear down, not to retry.
     */
    private synchronized void myStart() {
        isStart = true;
        t.setClose(false);
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }

        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
    }

    private synchronized void setState(int state) {
        LogInfo.logDebug("setState() " + mState + " -> " + state);
        mState = state;
    }

    /**
     * Because setState() shares this monitor, a ConnectThread that fails at once cannot record
     * STATE_LISTEN until this method returns, so STATE_CONNECTING never overwrites it.
     */
    private synchronized void connect(BluetoothDevice device) {
        iBluCallBack.bluState(type, 4, "开始连接");
        if (isStart) {
            LogInfo.logDebug("connect to: " + device);
        }
        // A pending connect is cancelled only when the state says CONNECTING; an established
        // connection is cancelled in every case.
        if (mState == STATE_CONNECTING) {
            if (mConnectThread != null) {
                mConnectThread.cancel();
                mConnectThread = null;
            }
        }

        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }

        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * ConnectThread.run() nulls mConnectThread before calling this, so the cancel below does not
     * close the socket being handed over.
     */
    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        iBluCallBack.bluState(type, 5, "搜索成功");
        if (isStart) {
            LogInfo.logDebug("connected");
        }
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        // The ConnectedThread constructor gets the streams and sends the start order right here,
        // on the connecting thread and under this monitor.
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();
        setState(STATE_CONNECTED);
    }

    /**
     * Clearing isStart lets the read loop exit; closing the socket makes a blocked read throw,
     * which is reported as state 8 unless isStop was set by onClose().
     */
    public synchronized void stop() {
        if (isStart) {
            LogInfo.logDebug("stop");
        }
        isStart = false;
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        setState(STATE_NONE);
        if (t != null) t.stop();
    }

    /**
     * State and thread are read under the lock but the write happens outside it, so a slow write
     * does not block state changes; data is dropped silently when not connected.
     */
    public void write(byte[] out) {
        ConnectedThread r;
        synchronized (this) {
            if (mState != STATE_CONNECTED) return;
            r = mConnectedThread;
        }
        r.write(out);
    }

    private void connectionFailed() {
        setState(STATE_LISTEN);
    }

    private void connectionLost() {
        setState(STATE_LISTEN);
    }

    /**
     * isStop is set before stop() so errors thrown by the sockets being closed are not reported as
     * failures.
     */
    @Override
    public void onClose(int type) {
        isStop = true;
        stop();
    }

    private class ConnectThread extends Thread {
        private BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;

        private ConnectThread(BluetoothDevice device) {
            mmDevice = device;
            BluetoothSocket tmp = null;
            try {
                // On failure tmp stays null, so run() only marks STATE_LISTEN and never attempts
                // connect().
                tmp = device.createRfcommSocketToServiceRecord(getUUID());
            } catch (IOException e) {
                if (!isStop) {
                    LogInfo.logDebug("createRfcommSocketToServiceRecord fail:" + e.getMessage());
                    iBluCallBack.bluState(type, 6, "连接失败  " + e.getMessage());
                    iBluCallBack.bluError(type, 6, e.getMessage());
                }
            }
            if (mmSocket != null) {
                try {
                    mmSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mmSocket = tmp;
        }

        public void run() {
            setName("ConnectThread");
            // Discovery is cancelled before connect because an ongoing discovery slows down a
            // Bluetooth connection.
            mAdapter.cancelDiscovery();
            if (mmSocket == null) {
                connectionFailed();
                return;
            }
            try {
                mmSocket.connect();
            } catch (IOException e) {
                e.printStackTrace();
                connectionFailed();
                if (!isStop) {
                    iBluCallBack.bluState(type, 6, "连接失败  " + e.getMessage());
                    iBluCallBack.bluError(type, 6, e.getMessage());
                }

                try {
                    if (mmSocket != null) {
                        mmSocket.close();
                    }
                } catch (IOException e2) {
                }
                // mConnectThread still points at this thread here, so myStart() cancels it and
                // clears it; no new connection is attempted.
                synchronized (BaseDeviceUtil.this) {
                    if (isStart) {
                        myStart();
                    }
                }
                return;
            }

            // Clearing the field first keeps connected() from cancelling this thread and closing
            // the socket it is about to hand over.
            synchronized (BaseDeviceUtil.this) {
                mConnectThread = null;
            }

            connected(mmSocket, mmDevice);
        }

        /**
         * Closing the socket makes a blocked connect() in run() throw IOException, which sends it
         * down the failure path.
         */
        private void cancel() {
            try {
                if (mmSocket != null) {
                    mmSocket.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * This thread runs during a connection with a remote device.
     * It handles all incoming and outgoing transmissions.
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        /**
         * If getting a stream or sending the start order fails, the error is reported as state 8
         * and the failed stream and any not yet fetched stay null.
         */
        private ConnectedThread(BluetoothSocket socket) {
            LogInfo.logDebug("create ConnectedThread");
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
                t.sendStartOrder(tmpOut);
                LogInfo.logDebug("send verify time command");
            } catch (IOException e) {
                if (!isStop) {
                    LogInfo.logDebug("temp sockets not created" + e.getMessage());
                    iBluCallBack.bluState(type, 8, "读取失败  " + e.getMessage());
                    iBluCallBack.bluError(type, 8, e.getMessage());
                }
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public void run() {
            LogInfo.logDebug("BEGIN mConnectedThread");
            // One 1024-byte buffer is reused for every read; t.write() gets the count read (up to
            // 1024, or -1 at end of stream) plus the output stream so it can reply.
            byte[] tempbuffer = new byte[1024];
            while (true) {
                try {
                    if (!isStart) {
                        return;
                    }
                    if (mmInStream != null) {
                        int len = mmInStream.read(tempbuffer);
                        t.write(tempbuffer, len, mmOutStream);
                    }
                } catch (IOException e) {
                    if (!isStop) {
                        LogInfo.logDebug("disconnected" + e.getMessage());
                        iBluCallBack.bluState(type, 8, "读取失败  " + e.getMessage());
                        iBluCallBack.bluError(type, 8, e.getMessage());
                    }
                    try {
                        mmInStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    connectionLost();
                    break;
                } catch (Exception e) {
                    if (!isStop) {
                        LogInfo.logDebug("disconnected2" + e.getMessage());
                        iBluCallBack.bluState(type, 8, "读取失败  " + e.getMessage());
                        iBluCallBack.bluError(type, 8, e.getMessage());
                    }
                    try {
                        mmInStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    connectionLost();
                    continue;
                }
            }
        }

        /**
         * Write errors are only logged; the caller of BaseDeviceUtil.write() is not told.
         */
        public void write(byte[] buffer) {
            try {
                mmOutStream.write(buffer);
            } catch (IOException e) {
                LogInfo.logDebug("Exception during write" + e.getMessage());
            }
        }

        private void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) {
                LogInfo.logDebug("close() of connect socket failed" + e.getMessage());
            }
        }
    }

    /**
     * Type 4 selects Constants.MY_NIBP_UUID; every other type uses Constants.MY_UUID.
     */
    private UUID getUUID() {
        if (type == 4) {
            return Constants.MY_NIBP_UUID;
        } else {
            return Constants.MY_UUID;
        }
    }

}
