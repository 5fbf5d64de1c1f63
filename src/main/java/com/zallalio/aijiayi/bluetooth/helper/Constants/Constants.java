/*
 * Shared values for the Bluetooth helper: device type codes with their names, connection and
 * progress state codes with matching status text, timings, socket UUIDs, PDF file locations and
 * glucose time labels. As interface fields they are implicitly public, static and final, and other
 * classes import them statically.
 */
package com.zallalio.aijiayi.bluetooth.helper.Constants;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

public interface Constants {
    /**
     * Bluetooth搜索超时
     */
    int BLU_SEARCH_TIME_OUT = 10000;

    String SP_NAME = "jztUserbean";
    /**
     * 是否启用PDF
     */
    boolean PDF_ENABLE = true;
    /**
     * 支持的设备名称
     */
    String[] DEVICE_NAMES = {"康泰便携式心电计",
            "康泰脉搏血氧仪",
            "和泰达红外线体温计",
            "康泰电子血压计",
            "三诺血糖仪"};

    /**
     * Each device has a full model name, a brand and a type code, and the codes 1 to 5 follow the
     * order of DEVICE_NAMES, so DEVICE_NAMES[type - 1] is its short name; for example, type 2
     * gives index 1.
     */
    String DEVICE_PM_NAME = "康泰便携式心电计PM10";
    String DEVICE_PM_BRAND = "康泰";
    int DEVICE_PM_TYPE = 1;

    String DEVICE_CMS_NAME = "康泰脉搏血氧仪CMS50D-BT";
    String DEVICE_CMS_BRAND = "康泰";
    int DEVICE_CMS_TYPE = 2;

    String DEVICE_TEMP_NAME = "和泰达红外线体温计(HTD8808E)EET-1";
    String DEVICE_TEMP_BRAND = "和泰达";
    int DEVICE_TEMP_TYPE = 3;

    String DEVICE_NIBP_NAME = "康泰电子血压计(VALBERIA08C)";
    String DEVICE_NIBP_BRAND = "康泰";
    int DEVICE_NIBP_TYPE = 4;

    String DEVICE_BG_NAME = "三诺血糖仪(安稳+Air)";
    String DEVICE_BG_BRAND = "三诺";
    int DEVICE_BG_TYPE = 5;


    String TAG_BLU = "Bluetooch";

    /**
     * 蓝牙设备状态
     */
    // 无任何状态
    int STATE_NONE = 0;
    // 监听
    int STATE_LISTEN = 1;
    // 正在连接
    int STATE_CONNECTING = 2;
    // 设备已连接
    int STATE_CONNECTED = 3;

    /**
     * Bluetooth设备状态编号
     */
    // 当前设备的状态
    int BLU_STATE_SET_TYPE = 0;
    //正在搜索设备
    int BLU_STATE_SEARCH_TYPE = 1;
    //搜索设备成功
    int BLU_STATE_SEARCH_SUCCESS_TYPE = 2;
    //搜索设备失败
    int BLU_STATE_SEARCH_FAIL_TYPE = 3;
    //正在连接配对设备
    int BLU_STATE_CONNECT_TYPE = 4;
    //连接配对成功
    int BLU_STATE_CONNECT_SUCCESS_TYPE = 5;
    //连接配对失败
    int BLU_STATE_CONNECT_FAIL_TYPE = 6;
    //读取配对设备成功
    int BLU_STATE_READ_SUCCESS_TYPE = 7;
    //读取配对设备失败
    int BLU_STATE_READ_FAIL_TYPE = 8;
    //未连接任何配对设备
    int BLU_STATE_STOP_TYPE = 9;
    //开始合成pdf
    int BLU_STATE_PDF_START_TYPE = 10;


    /**
     * The upload results use 99 and 98, outside the 0 to 10 run of progress codes, so neither can
     * equal one of them; each code pairs with the status text of the same stem below.
     */
    int BLU_STATE_UPLOAD_SUCCESS_TYPE = 99;
    int BLU_STATE_UPLOAD_FAIL_TYPE = 98;
    /**
     * Bluetooth设备状态名称对应
     */
    //正在搜索设备
    String BLU_STATE_SEARCH_NAME = "开始搜索";
    //搜索设备成功
    String BLU_STATE_SEARCH_SUCCESS_NAME = "搜索成功";
    //搜索设备失败
    String BLU_STATE_SEARCH_FAIL_NAME = "搜索失败";
    //正在连接配对设备
    String BLU_STATE_CONNECT_NAME = "开始连接";
    //连接配对成功
    String BLU_STATE_CONNECT_SUCCESS_NAME = "连接成功";
    //连接配对失败
    String BLU_STATE_CONNECT_FAIL_NAME = "连接失败";
    //读取配对设备成功
    String BLU_STATE_READ_SUCCESS_NAME = "读取成功";
    //读取配对设备失败
    String BLU_STATE_READ_FAIL_NAME = "读取失败";
    //未连接任何配对设备
    String BLU_STATE_STOP_NAME = "未连接或已断开";
    //开始合成pdf
    String BLU_STATE_PDF_START_NAME = "开始合成PDF";


    String BLU_STATE_UPLOAD_SUCCESS_NAME = "上传成功";

    String BLU_STATE_UPLOAD_FAIL_NAME = "上传失败";

    int DELAY_SEND_MSG_INTERVAL = 200;
    int DELAY_STOP_START = 500;
    // UUID
    UUID MY_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Both UUIDs are parsed once, when the interface is initialised; MY_UUID is the standard
     * Serial Port Profile UUID, and MY_NIBP_UUID puts ff12 on the same Bluetooth base UUID.
     */
    UUID MY_NIBP_UUID = UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb");

    /**
     * Both paths are built once, at initialisation, from the external storage root, and
     * PDF_FONT_NAME is the bare file name at the end of the font path.
     */
    String PDF_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "mp.pdf";
    String PDF_FONT_PATH = Environment.getExternalStorageDirectory() + File.separator + "WQY_ZH.ttf";

    /**
     * Eight labels, indexed 0 to 7, in meal order from fasting to before sleep.
     */
    String[] BG_TIME_TYPE = {"空腹", "早餐前", "早餐后", "午餐前"
            , "午餐后", "晚餐前", "晚餐后", "睡前"};
    String PDF_FONT_NAME = "WQY_ZH.ttf";
}
