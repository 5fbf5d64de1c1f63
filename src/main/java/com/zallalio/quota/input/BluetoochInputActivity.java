/*
 * Shows a form for one health measurement that is filled from a Bluetooth device rather than typed
 * in. The type, person id and an optional existing bean come from the intent. The presenter sets
 * up the rulers and returns their start values, which are the baseline for deciding when saving is
 * allowed. initListener registers this activity as the Bluetooth callback and starts a device
 * search; readings arrive in bluSuccess, are shown by setData and enable save. Save validates the
 * input and asks the helper to upload, and an upload-success message in bluSuccess closes the
 * screen with result 101. Bluetooth callbacks switch to the UI thread and skip view updates once
 * the activity is finishing.
 */
package com.zallalio.quota.input;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zallalio.aijiayi.bluetooth.helper.BluetoothHelper;
import com.zallalio.aijiayi.bluetooth.helper.bean.UserBean;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluCallBack;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.widgets.popup.DateTimePopu;
import com.zallalio.commonui.widgets.popup.PopupWindowListen;
import com.zallalio.commonui.widgets.ruler.JZTRulerView;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.BloodOxygenBean;
import com.zallalio.quota.bean.BloodPressureBean;
import com.zallalio.quota.bean.BloodSugarBean;
import com.zallalio.quota.bean.HeartRateBean;
import com.zallalio.quota.bean.TemperatureBean;
import com.zallalio.quota.common.Constants;
import com.zallalio.quota.utils.BluetoochUtil;
import com.noober.background.drawable.DrawableCreator;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@Route(path = "/healthrecond/health_bluetooch_input")
public class BluetoochInputActivity extends BaseActivity<BluetoochInputPresenter> implements BluetoochInputContract.View, PopupWindowListen, RadioAdapter.SelectInterface, IBluCallBack {

    /**
     * Measurement type code from the intent, defaulting to 1; it picks the device type, ruler
     * layout, labels and validation.
     */
    private int type;

    /**
     * Optional existing record passed to the presenter when the rulers are set up; may be null.
     */
    private BaseHealthInfo bean;
    private String idCard;

    @BindView(R.id.tv_type_time)
    TextView tvTypeTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_type_value)
    TextView tvTypeValue;
    @BindView(R.id.tv_type_value_name)
    TextView tvTypeValueName;
    @BindView(R.id.tv_type_unit)
    TextView tvTypeUnit;
    @BindView(R.id.rv_ruler)
    JZTRulerView rvRuler;
    @BindView(R.id.ll_rulerTwo)
    LinearLayout llRulerTwo;
    @BindView(R.id.tv_type_twoValue)
    TextView tvTypeTwoValue;
    @BindView(R.id.tv_type_twoName)
    TextView tvTypeTwoName;
    @BindView(R.id.tv_type_twoUnit)
    TextView tvTypeTwoUnit;
    @BindView(R.id.rv_twoRuler)
    JZTRulerView rvTwoRuler;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_TypeSugar)
    LinearLayout llTypeSugarState;
    @BindView(R.id.tv_type_otherName)
    TextView tvTypeOtherName;
    @BindView(R.id.et_other_value)
    EditText etOtherValue;
    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerView;
    private RadioAdapter adapter;
    private DateTimePopu dateTimePopu;
    @BindView(R.id.tv_bluetooth)
    TextView tvBluetooth;
    @BindView(R.id.tv_stateInfo)
    TextView tvStateInfo;

    /**
     * Ruler values rounded to one decimal and compared with pValue to detect a change.
     */
    private float oneValue, twoValue;
    /**
     * Start values returned by the presenter: index 0 is for the first ruler and, for blood
     * pressure, index 1 is for the second.
     */
    private float[] pValue;
    private boolean isMeasuring = false;
    /**
     * User info sent to the Bluetooth helper; for blood sugar its measurement period is updated
     * before upload.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooch_input;
    }

    @Override
    protected void initParam() {
        type = getIntent().getIntExtra("type", 1);
        idCard = getIntent().getStringExtra("idCard");
        bean = (BaseHealthInfo) getIntent().getSerializableExtra("BaseHealthInfo");
    }

    @Override
    protected void initView() {
        // Created here because setRulerValue below needs the presenter.
        mPresenter = new BluetoochInputPresenter(type, this);
        setToolbarTitle("添加" + BaseHealthInfo.getName(type));
        setTitleBarType(1);

        // pValue must be set before any ruler listener fires, since checkChange indexes into it.
        pValue = mPresenter.setRulerValue(rvRuler, rvTwoRuler, llRulerTwo, llOther, llTypeSugarState, bean);

        // Save starts disabled until a value differs from the start values or a device reading
        // arrives.
        changeBtn(false, tvSave);

        tvTypeValueName.setText(BaseHealthInfo.getUnitName(type));
        tvTypeUnit.setText(BaseHealthInfo.getUnit(type));
        tvTypeTwoUnit.setText(BaseHealthInfo.getUnit(type));

        tvTypeTime.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));

        // The rulers and the pulse field are read-only, so values come only from the device.
        rvRuler.setCanMove(false);
        rvTwoRuler.setCanMove(false);
        etOtherValue.setEnabled(false);
        // The connect button stays hidden until bluState reports status code 2 or 5.
        tvBluetooth.setVisibility(View.GONE);

        initRecyclerView();
    }

    private void initRecyclerView() {
        if (rvRecyclerView != null) {
            adapter = new RadioAdapter();
            adapter.setSelectInterface(this);
            // Four columns of measurement periods; the selected index drives the blood-sugar check
            // and the upload.
            rvRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            rvRecyclerView.setHasFixedSize(true);
            rvRecyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(rvRecyclerView);
            adapter.setHeaderAndEmpty(true);
            adapter.setNewData(Arrays.asList(Constants.SUGAR_TIME_TYPE));
        }
    }

    @Override
    protected void initListener() {
        rvRuler.setValueChangeListener(new JZTRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Rounds to one decimal: 36.56 gives round(365.6) = 366, then 36.6.
                oneValue = (float) (Math.round(value * 10)) / 10;
                // Blood pressure and oxygen show whole numbers, so 120.6 displays as 121 while
                // oneValue keeps 120.6.
                String valueStr = (type == 1 || type == 3) ? (Math.round(value)) + "" : oneValue + "";
                tvTypeValue.setText(valueStr);
                changeBtn(checkChange(), tvSave);
            }
        });
        rvTwoRuler.setValueChangeListener(new JZTRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                twoValue = (float) (Math.round(value * 10)) / 10;
                String valueStr = (type == 1 || type == 3) ? (Math.round(value)) + "" : twoValue + "";
                tvTypeTwoValue.setText(valueStr);
                changeBtn(checkChange(), tvSave);
            }
        });
        // The callback, user info and no-upload flag are all set on the shared helper before the
        // search starts.
        userBean = BluetoochUtil.getUserBean();
        BluetoothHelper.getInstance().setiBluCallBack(this);
        BluetoothHelper.getInstance().setUserInfo(userBean);
        BluetoothHelper.getInstance().setNoUpload(true);
        BluetoothHelper.getInstance().searchDevice(BluetoochInputActivity.this, BluetoochUtil.getDeviceType(type), "", BluetoochInputActivity.this);
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter only if initView has not already done so.
        if (mPresenter == null) {
            mPresenter = new BluetoochInputPresenter(type, this);
        }
    }


    /**
     * 比较是否进行过值的改变
     */
    private boolean checkChange() {
        // Values are compared exactly as floats. Blood pressure counts as changed if either ruler
        // moved, blood sugar also needs a selected period, and other types check only the first
        // ruler.
        if (type == 1) {
            if (oneValue != pValue[0] || twoValue != pValue[1])
                return true;
        } else {
            if (type == 2) {
                return oneValue != pValue[0] && adapter.getpIndex() > -1;
            } else {
                if (oneValue != pValue[0])
                    return true;
            }
        }
        return false;
    }

    private void changeBtn(boolean mode, TextView tip) {
        // Enabled shows a blue horizontal gradient and disabled a solid gray; the view's enabled
        // flag follows the same mode.
        tip.setBackground(mode ? new DrawableCreator.Builder()
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#43AFFF"), Color.parseColor("#4C82FF"))
                .build() : new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(this, R.color.layout_btn_gray_back))
                .build());
        tip.setEnabled(mode);
    }


    @OnClick({R.id.tv_type_time, R.id.tv_save, R.id.tv_bluetooth})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_time:
                break;

            case R.id.tv_save:
                // A pulse is checked only for blood pressure and oxygen, and only when the field
                // has text. Text that does not parse becomes -1 and is rejected like any value
                // outside 0 to 200, which also clears the field.
                if ((type == 1 || type == 3) && etOtherValue.getText() != null && !StringUtils.isEmpty(etOtherValue.getText().toString())) {
                    int value = ConvertUtils.string2int(etOtherValue.getText().toString(), -1);
                    if (value < 0 || value > 200) {
                        ToastUtils.showShort("脉搏输入超出范围.");
                        etOtherValue.setText("");
                        return;
                    }
                }
                // Blood pressure is rejected when the first ruler value is below the second.
                if (type == 1 && (oneValue < twoValue)) {
                    ToastUtils.showShort("收缩压不能小于舒张压.");
                    return;
                }

                if (type == 2) {
                    // Blood sugar needs a selected period; its label is stored on the user info
                    // and re-sent to the helper before upload.
                    if (adapter.getpIndex() < 0) {
                        ToastUtils.showShort("请选择测量时段.");
                        return;
                    }
                    userBean.setEasureState(Constants.SUGAR_TIME_TYPE[adapter.getpIndex()]);
                    BluetoothHelper.getInstance().setUserInfo(userBean);
                }
                // The result is expected in bluSuccess, which closes the screen when the message
                // reports a finished upload.
                BluetoothHelper.getInstance().uploadData();

                break;
            case R.id.tv_bluetooth:
                // The button stays disabled until bluError or bluSuccess enables it again.
                BluetoothHelper.getInstance().connectDevice();
                tvBluetooth.setEnabled(false);
                break;
        }
        // Reached for every click except the validation failures above, which return early.
        super.onViewClicked(view);
    }

    @Override
    public void popupWindowBack(int position, String val, int pid, int tag) {
        // Only a submit from the date-time popup with tag 1 and a non-empty value changes the
        // shown time.
        if (position == R.id.submit) {
            //日期时间选择框
            if (!StringUtils.isEmpty(val) && tag == 1) {
                tvTypeTime.setText(val);
            }
        }
    }

    @Override
    public void changeListener(int position) {
        // Called when the period selection changes, because blood sugar's save state depends on
        // it.
        changeBtn(checkChange(), tvSave);
    }

    @Override
    public void SuccessBack(int resId, Object obj) {
    }

    @Override
    public void FailBack(int errcode, String errstr) {
    }


    @Override
    public void bluError(int devicesType, int errCode, String err) {
        Log.d("Bluetooch", "bluError:" + err);
        // The callback may arrive off the UI thread, so view updates are posted and skipped once
        // the activity is finishing.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                tvStateInfo.setText(err);
                tvBluetooth.setEnabled(true);
            }
        });
        // The search restarts right after any error, on the callback's thread, without waiting for
        // the UI update.
        BluetoothHelper.getInstance().searchDevice(BluetoochInputActivity.this, BluetoochUtil.getDeviceType(type), "", BluetoochInputActivity.this);
    }

    @Override
    public void bluState(int devicesType, int errCode, String msg) {
        Log.d("Bluetooch", "bluState:" + msg);
        runOnUiThread(() -> {
            if (!isFinishing()) {
                tvStateInfo.setText(msg);
                // Only status codes 2 and 5 reveal the connect button; once shown it is not hidden
                // again here.
                if (errCode == 2||errCode==5){
                    tvBluetooth.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void bluSuccess(int devicesType, Object message) {
        Log.d("Bluetooch", "bluSuccess:" + message.toString());
        runOnUiThread(() -> {
            if (!isFinishing()) {
                tvStateInfo.setText("获取成功");
                // A finished upload is reported as a fixed text, and then result 101 is set, an
                // event with router value look and type 5 is posted and the screen closes. Any
                // other message is treated as a reading.
                if ("上传成功".equals(message.toString())) {
                    setResult(101);
                    BusManager.getBus().post(new ActivityEvent().setRouterValue("look").setType(5));
                    finish();
                } else {
                    setData(type, message);
                }
                tvBluetooth.setEnabled(true);
            }
        });
    }

    @Override
    public void bluSbysSuccess(int devicesType, String[] systems, String[] arterys) {

    }

    private void setData(int type, Object message) {
        // BluetoochUtil converts the device message for this type; null means nothing usable and
        // leaves the form unchanged.
        BaseHealthInfo healthInfo = BluetoochUtil.getDataByDevice(type, message);
        if (healthInfo == null)
            return;

        // The measure time is read as milliseconds; text that fails to parse gives 0, which is
        // formatted as that instant.
        String time = TimeUtils.millis2String(ConvertUtils.string2long(healthInfo.getMeasureTime(), 0));

        switch (type) {
            case 1:
                BloodPressureBean pressureBean = (BloodPressureBean) healthInfo;
                tvTypeValue.setText(pressureBean.getSystolicPressure());
                // ByChange moves the ruler to the reading; a value that does not parse moves it to
                // 0.
                rvRuler.ByChange(ConvertUtils.string2float(pressureBean.getSystolicPressure(), 0), true);
                tvTypeTwoValue.setText(pressureBean.getDiastolicPressure());
                rvTwoRuler.ByChange(ConvertUtils.string2float(pressureBean.getDiastolicPressure(), 0), true);
                etOtherValue.setText(pressureBean.getPulseRate());
                tvTypeTime.setText(time);
                break;
            case 2:
                BloodSugarBean sugarBean = (BloodSugarBean) healthInfo;
                tvTypeValue.setText(sugarBean.getBloodSugar());
                rvRuler.ByChange(ConvertUtils.string2float(sugarBean.getBloodSugar(), 0), true);
                tvTypeTime.setText(time);
                break;
            case 3:
                BloodOxygenBean oxygenBean = (BloodOxygenBean) healthInfo;
                tvTypeValue.setText(oxygenBean.getBloodOxygen());
                rvRuler.ByChange(ConvertUtils.string2float(oxygenBean.getBloodOxygen(), 0), true);
                etOtherValue.setText(oxygenBean.getPulseRate());
                tvTypeTime.setText(time);
                break;
            case 5:
                HeartRateBean rateBean = (HeartRateBean) healthInfo;
                tvTypeValue.setText(rateBean.getPulseRate());
                rvRuler.ByChange(ConvertUtils.string2float(rateBean.getPulseRate(), 0), true);
                tvTypeTime.setText(time);
                break;
            case 4:
                TemperatureBean temperatureBean = (TemperatureBean) healthInfo;
                tvTypeValue.setText(temperatureBean.getTemperature());
                rvRuler.ByChange(ConvertUtils.string2float(temperatureBean.getTemperature(), 0), true);
                tvTypeTime.setText(time);
                break;
        }
        // A device reading always enables save, even if it equals the start values.
        changeBtn(true, tvSave);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception while stopping the device is ignored, so destruction is not
            // interrupted.
            BluetoothHelper.getInstance().stop(BluetoochUtil.getDeviceType(type));
        } catch (Exception e) {

        }
    }
}
