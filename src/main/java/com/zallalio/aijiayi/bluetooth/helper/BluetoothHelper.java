/*
 * Drives Bluetooth LE measuring devices through one shared instance and passes results to the app.
 * init or initWithoutHttp sets up BleManager and the HTTP helper first. Then startDevice (search
 * and connect) or searchDevice (search only, followed by connectDevice) stores the context, device
 * type and callback. It checks Bluetooth, location permission and GPS, and then starts either the
 * NIBPConteUtil search or a BleManager scan. The first scanned device whose name matches the type
 * starts a device util. The utils call back into bluState, bluError and bluSuccess. These
 * translate the type through WLDataUtil, forward it to the app's IBluCallBack, and may upload the
 * result.
 */
package com.zallalio.aijiayi.bluetooth.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.zallalio.aijiayi.bluetooth.helper.FixBuf.CMSBuf;
import com.zallalio.aijiayi.bluetooth.helper.FixBuf.MPBuf;
import com.zallalio.aijiayi.bluetooth.helper.FixBuf.TEMPBuf;
import com.zallalio.aijiayi.bluetooth.helper.bean.BDEBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.UserBean;
import com.zallalio.aijiayi.bluetooth.helper.deviceutils.BDEUtil;
import com.zallalio.aijiayi.bluetooth.helper.deviceutils.BaseDeviceUtil;
import com.zallalio.aijiayi.bluetooth.helper.deviceutils.NIBPConteUtil;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluCallBack;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;
import com.zallalio.aijiayi.bluetooth.helper.utils.LogInfo;
import com.zallalio.aijiayi.bluetooth.helper.utils.UploadUtil;
import com.zallalio.aijiayi.bluetooth.helper.utils.WLDataUtil;
import com.zallalio.rxhttp.helper.RxHttpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothHelper implements IBluInCallBack {

    /**
     * One instance for the process. It holds the caller's Context from the last start call.
     */
    @SuppressLint("StaticFieldLeak")
    private static BluetoothHelper instance;
    private static final String ttfFileName = "WQY_ZH.ttf";
    /**
     * Indexed by type minus one. A scanned name only has to contain the entry, so a device named
     * "NIBP-01" matches type 4.
     */
    private static final String[] DEVICE_NAMES = {"PM10", "Sp", "TEMP", "NIBP", "BDE_WEIXIN_TTM"};

    private NIBPConteUtil nibpConteUtil;
    private BaseDeviceUtil baseDeviceUtil;
    private BDEUtil bdeUtil;
    private IBluCallBack iBluCallBack;

    public void setiBluCallBack(IBluCallBack iBluCallBack) {
        this.iBluCallBack = iBluCallBack;

    }

    /**
     * Created lazily; the lock is taken only while no instance exists yet.
     */
    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) {
                    instance = new BluetoothHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Must run before any scan, because it initialises BleManager. It allows one reconnect after
     * 5000 ms and a 5000 ms operation timeout, and passes true as RxHttpHelper's last flag.
     */
    public void init(Application application, String platformCode, boolean isDebug) {
        BleManager.getInstance().init(application);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setOperateTimeout(5000);
        RxHttpHelper.init(application, isDebug, platformCode, true);
        this.platformCode = platformCode;
        LogInfo.init(isDebug);
    }

    /**
     * Same as init except RxHttpHelper gets false as its last flag.
     */
    public void initWithoutHttp(Application application, String platformCode, boolean isDebug) {
        BleManager.getInstance().init(application);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setOperateTimeout(5000);
        RxHttpHelper.init(application, isDebug, platformCode, false);
        this.platformCode = platformCode;
        LogInfo.init(isDebug);
    }

    public void setLog(boolean isDebug) {
        LogInfo.setIsDebug(isDebug);
    }

    private String platformCode;

    public String getPlatformCode() {
        return platformCode;
    }

    /**
     * Internal device type, 1 to 5. It stays 0 until a search starts.
     */
    private int type = 0;

    public boolean isSupportBluetooth() {
        return BleManager.getInstance().isSupportBle();
    }

    public boolean isBluetoothEnable() {
        return BleManager.getInstance().isBlueEnable();
    }

    public void openBluetooth() {
        BleManager.getInstance().enableBluetooth();
    }

    /**
     * Asks the user to enable Bluetooth; the answer arrives in the activity's onActivityResult
     * under request code 1.
     */
    public void openBluetooth(Activity activity) {
        Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(bluetoothIntent, 1);
    }

    /**
     * True after startDevice, so a matched device is connected at once. False after searchDevice,
     * where the app calls connectDevice later.
     */
    private boolean isONAll = false;

    /**
     * 开始搜索并连接设备
     *
     * @param iBluCallBack 设备搜索状态回调
     */
    public void startDevice(Context context, int curType, String deviceName, IBluCallBack iBluCallBack) {
        isONAll = true;
        isSearchSuccess = false;
        this.context = context;
        // Converts the caller's code through WLDataUtil.getType. searchDevice stores curType
        // unchanged.
        this.type = WLDataUtil.getType(curType);
        this.iBluCallBack = iBluCallBack;
        // Type 4 searches through its own NIBPConteUtil instead of the BleManager scan, and a new
        // one is built on every start.
        if (type == 4) {
            nibpConteUtil = new NIBPConteUtil(this);
            nibpConteUtil.init(context);
        }
        checkPermissions();
    }

    private boolean checkInputData(UserBean userBean) {
        // The ID card must pass the 18-character format check before bluSuccess uploads anything.
        if (!RegexUtils.isIDCard18(userBean.getIdCard())) {
            return false;
        }
        return true;
    }

    /**
     * 开始搜索设备
     *
     * @param iBluCallBack 设备搜索状态回调
     */
    public void searchDevice(Context context, int curType, String deviceName, IBluCallBack iBluCallBack) {
        isSearchSuccess = false;
        isONAll = false;
        this.context = context;
        this.type = curType;
        this.iBluCallBack = iBluCallBack;
        if (type == 4) {
            nibpConteUtil = new NIBPConteUtil(this);
            nibpConteUtil.init(context);
        }
        checkPermissions();
    }

    /**
     * 开始连接设备
     * 只有在单独搜索回调成功才能使用
     */
    public void connectDevice() {
        // nowBleDevice is set only by a matching scan result in startMeasure or, for type 4, by
        // bluState. Without it nothing happens and no callback fires.
        if (nowBleDevice != null) {
            switch (type) {
                case 1:
                    // Reuses the BaseDeviceUtil created in startMeasure for the scan result; each
                    // type gets its own buffer class.
                    baseDeviceUtil.start(nowBleDevice.getDevice(), type, new MPBuf(this, baseDeviceUtil));
                    break;
                case 2:
                    baseDeviceUtil.start(nowBleDevice.getDevice(), type, new CMSBuf(this, baseDeviceUtil));
                    break;
                case 3:
                    baseDeviceUtil.start(nowBleDevice.getDevice(), type, new TEMPBuf(this, baseDeviceUtil));
                    break;
                case 4:
                    if (nibpConteUtil != null) {
                        nibpConteUtil.content();
                    }
                    break;
                case 5:
                    connect(nowBleDevice);
                    break;
            }
            // isONAll is false on this path, so bluState reports this code 2 to the app as 5
            // "连接成功".
            bluState(type, 2, "搜索成功");
        }
    }

    /**
     * 停止连接
     *
     * @param curType
     */
    public void stop(int curType) {

        // Uses the type passed in, not the stored one, so the caller picks which util to stop.
        switch (curType) {
            case 1:
            case 2:
            case 3:
                if (baseDeviceUtil != null) baseDeviceUtil.stop();
                break;
            case 4:
                if (nibpConteUtil != null) nibpConteUtil.stop();
                break;
            case 5:
                if (bdeUtil != null) bdeUtil.stop();
                break;
        }
    }

    private Context context;

    private void checkPermissions() {
        // With Bluetooth off the user sees a toast, the app gets state 0, and no search starts.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toast.makeText(context, "请先打开蓝牙", Toast.LENGTH_LONG).show();
            bluState(type, 0, "蓝牙未开启");
            return;
        }

        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // The Context must be an Activity, because it is cast for the dialog and the
                // permission request.
                onPermissionGranted(permission, (Activity) context);
            } else {
                permissionDeniedList.add(permission);
            }
        }
        if (!permissionDeniedList.isEmpty()) {
            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
            // Request code 2. Nothing in this class resumes the search after the user answers, so
            // a new start call is needed once permission is granted.
            ActivityCompat.requestPermissions((Activity) context, deniedPermissions, 2);
        }
    }

    private void onPermissionGranted(String permission, Activity activity) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // From Android M on, scanning needs location turned on, and only the GPS provider
                // is checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen(activity)) {
                    bluState(type, 0,"当前手机扫描蓝牙需要打开定位功能");
                    new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("当前手机扫描蓝牙需要打开定位功能。")
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancelling closes the whole activity.
                                            activity.finish();
                                        }
                                    })
                            .setPositiveButton("前往设置",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = (new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                            // Opens location settings under request code 1; the
                                            // scan is not restarted from here.
                                            activity.startActivityForResult(intent, 1);
                                        }
                                    })
                            .setCancelable(false)
                            .show();
                } else {
                    if (type == 4) {
                        // Stops any running NIBP session before searching again. isONAll tells it
                        // whether to connect after finding a device.
                        if (nibpConteUtil.isStart()) {
                            nibpConteUtil.stop();
                        }
                        nibpConteUtil.serach(isONAll);
                    } else {
                        BluetoothHelper.getInstance().scan();
                    }
                }
        }
    }

    /**
     * 检查GPS是否打开
     *
     * @return true表示开启
     */
    private boolean checkGPSIsOpen(Context activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off.
        return locationManager == null ? false : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 开始搜索
     */
    private void scan() {
        scan(null, null, false);
    }

    /**
     * 开始搜索
     *
     * @param uuids 搜索指定服务
     */
    private void scan(UUID[] uuids) {
        scan(uuids, null, false);
    }

    /**
     * 开始搜索
     *
     * @param mac 搜索指定MAC设备
     */
    private void scan(String mac) {
        scan(null, mac, false);
    }

    /**
     * 开始搜索
     *
     * @param uuids        搜索指定服务
     * @param mac          搜索指定MAC设备
     * @param isAutoReturn 是否连接MAC设备返回自动连接
     */
    private void scan(UUID[] uuids, String mac, Boolean isAutoReturn) {
        // Stops any running measurement so the new scan does not overlap it.
        stopMeasure();

        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder();
        if (uuids != null) builder.setServiceUuids(uuids);
        // An empty MAC is ignored, the same as null.
        if (mac != null && mac.length() > 0) builder.setDeviceMac(mac);
        builder.setAutoConnect(isAutoReturn);
        // After 10 seconds the scan ends and onScanFinished reports error 3 if nothing matched.
        builder.setScanTimeOut(10000);
        BleScanRuleConfig scanRuleConfig = builder.build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogInfo.logDebug("blueth onScanStarted" + (success ? "扫描开始" : "扫描失败"));
                bluState(type, 1, "开始搜索");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Every scan result goes through startMeasure's name check.
                startMeasure(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogInfo.logDebug("blueth onScanFinished" + (scanResultList == null ? "没有" : "" + scanResultList.size()));
                // isSearchSuccess is set in startMeasure when a device matches, or by bluState
                // for type 4.
                if (!isSearchSuccess)
                    bluError(type, 3, "搜索失败");
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {

            }
        });
    }

    /**
     * 取消扫描
     */
    private void cancelScan() {
        BleManager.getInstance().cancelScan();
    }

    /**
     * 连接设备
     *
     * @param bleDevice 设备
     */
    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogInfo.logDebug("blueth onStartConnect连接开始");
                bluState(type, 4, "开始连接");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogInfo.logDebug("blueth onConnectFail连接失败:" + exception.getDescription());
                bluState(type, 6, "连接失败");
                // A failed connection is reported twice: as state 6 and as an error.
                bluError(type, 6, "连接失败");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogInfo.logDebug("blueth onConnectSuccess连接成功" + status + "  ");
                bluState(type, 5, "搜索成功");
                if (type == 5) {

                    // If an earlier BDEUtil exists, this blocks the callback thread for 500 ms
                    // before replacing it.
                    if (bdeUtil != null) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    bdeUtil = new BDEUtil(BluetoothHelper.this);
                    bdeUtil.start(bleDevice);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

            }
        });
    }

    private BleDevice nowBleDevice;

    /**
     * The BDE util is stopped only when a device has been recorded.
     */
    private void stopMeasure() {
        if (baseDeviceUtil != null) {
            baseDeviceUtil.stop();
        }
        if (bdeUtil != null) {
            if (nowBleDevice != null) bdeUtil.stop();
        }
    }

    private void startMeasure(BleDevice bleDevice) {
        // A new BaseDeviceUtil is created for every scan result, before the name check.
        baseDeviceUtil = new BaseDeviceUtil(this);
        // type > 0 keeps the index at least zero. A null name never matches.
        if (bleDevice != null && type > 0 && bleDevice.getName() != null && bleDevice.getName().contains(DEVICE_NAMES[type - 1])) {
            this.nowBleDevice = bleDevice;
            if (isONAll) {
                isSearchSuccess = true;
                switch (type) {
                    case 1:
                        baseDeviceUtil.start(bleDevice.getDevice(), type, new MPBuf(this, baseDeviceUtil));
                        break;
                    case 2:
                        baseDeviceUtil.start(bleDevice.getDevice(), type, new CMSBuf(this, baseDeviceUtil));
                        break;
                    case 3:
                        baseDeviceUtil.start(bleDevice.getDevice(), type, new TEMPBuf(this, baseDeviceUtil));
                        break;
                    // Type 4 devices are driven by NIBPConteUtil, so there is nothing to start
                    // here.
                    case 4:
                        break;
                    case 5:
                        connect(nowBleDevice);
                        break;
                }
                bluState(type, 2, "搜索成功");
            } else {
                // Search only: the device is recorded and reported, and connectDevice starts it
                // later.
                isSearchSuccess = true;
                bluState(type, 2, "搜索成功");
            }
            // Scanning stops at the first matching device, so later results are not considered.
            cancelScan();
        }
    }


    private UserBean userBean;


    /**
     * Refills userBean from the "jztUserbean" preferences file and sets the given measure state.
     */
    private void getUserInfo(String easureState) {
        if (userBean == null) {
            userBean = new UserBean();
        }
        userBean.setUserName(SPUtils.getInstance("jztUserbean").getString("xm"));
        userBean.setPhoneNumber(SPUtils.getInstance("jztUserbean").getString("lxdh"));
        userBean.setIdCard(SPUtils.getInstance("jztUserbean").getString("sfzh"));
        userBean.setEasureState(easureState);
    }

    /**
     * Fills userBean with fixed sample values.
     */
    public void setUserInfo() {
        if (userBean == null) {
            userBean = new UserBean();
        }
        userBean.setUserName("张三");
        userBean.setPhoneNumber("13800000000");
        userBean.setIdCard("110101199001011234");
    }

    public void setUserInfo(UserBean userBeann) {
        userBean = userBeann;
    }

    /**
     * The last result from bluSuccess, kept so uploadData can send it later.
     */
    private Object measureMsg = null;
    private boolean isSearchSuccess = false;

    @Override
    public void bluError(int curType, int stateCode, String stateMessage) {
        // iBluCallBack must already be set; the type is converted back to the caller's code.
        iBluCallBack.bluError(WLDataUtil.getWLType(curType), stateCode, stateMessage);

    }

    @Override
    public void bluState(int curType, int stateCode, String stateMessage) {
        // 仅搜索时,搜索成功和连接成功都以连接成功回调
        if (!isONAll && (stateCode == 2 || stateCode == 5)) {
            // For type 4 the found device comes from NIBPConteUtil. It is wrapped as nowBleDevice
            // so connectDevice and bluSuccess have a device, and the search is marked successful.
            if (curType == 4 && nibpConteUtil.getNowContectDevice() != null) {
                nowBleDevice = new BleDevice(nibpConteUtil.getNowContectDevice().getDevice());
                isSearchSuccess = true;
            }
            iBluCallBack.bluState(WLDataUtil.getWLType(curType), 5, "连接成功");
        } else {
            // All other states pass through unchanged, apart from the type conversion.
            iBluCallBack.bluState(WLDataUtil.getWLType(curType), stateCode, stateMessage);
        }
    }


    private String bluetoochDeviceName = "";
    private boolean noUpload = false;

    @Override
    public void bluSuccess(int curType, Object object) {
        measureMsg = object;

        // Picks the device name sent with the data. Type 5 appends the MAC without colons, so
        // "BDE_WEIXIN_TTM" with AA:BB:CC:DD:EE:FF becomes "BDE_WEIXIN_TTMAABBCCDDEEFF".
        if (curType == 4) {
            bluetoochDeviceName = nibpConteUtil.getNowContectDevice().device.getName();
        } else {
            if (curType == 5 && bdeUtil != null) {
                bluetoochDeviceName = nowBleDevice.getName() + nowBleDevice.getMac().replace(":", "");
            } else {
                bluetoochDeviceName = nowBleDevice.getName();
            }

        }
        // Uploads only when the ID card passes the 18-digit check and noUpload is false; otherwise
        // the result is only passed back. When uploading is on, userBean must be set first, because
        // checkInputData reads it.
        if (!noUpload && checkInputData(userBean)) {
            if (curType == 5) {
                // With no measure state set, a type 5 result is only passed back and not uploaded.
                if (StringUtils.isEmpty(userBean.getEasureState())) {
                    iBluCallBack.bluSuccess(WLDataUtil.getWLType(curType), object);
                    UploadUtil.callBackSuccess(curType, object, iBluCallBack);
                    return;
                } else {
                    // For type 5 the result must be a BDEBean; it is sent with the user's measure
                    // state.
                    BDEBean bdeBean = (BDEBean) object;
                    bdeBean.setEasureState(userBean.getEasureState());
                    object = bdeBean;
                }
            }
            UploadUtil.UploadData(curType, userBean, bluetoochDeviceName, object, iBluCallBack);
        } else {
            iBluCallBack.bluSuccess(WLDataUtil.getWLType(curType), object);
            UploadUtil.callBackSuccess(curType, object, iBluCallBack);
        }

    }

    /**
     * 结束上传数据
     */
    public boolean uploadData(){
        // Returns false without uploading if the user, ID card, device name or stored result is
        // missing. Otherwise it returns what UploadUtil.Upload reports for the stored type.
        if (userBean==null||StringUtils.isEmpty(userBean.getIdCard())||StringUtils.isEmpty(bluetoochDeviceName)||measureMsg==null){
            return false;
        }else {
            return UploadUtil.Upload(type,userBean,bluetoochDeviceName,measureMsg,iBluCallBack);
        }
    }

    public UserBean getUserBean() {
        return userBean;
    }

    /**
     * Passing true turns off uploading in bluSuccess, so results are only passed back. Returns
     * this so calls can be chained.
     */
    public BluetoothHelper setNoUpload(boolean upload) {
        this.noUpload = upload;
        return this;
    }
}
