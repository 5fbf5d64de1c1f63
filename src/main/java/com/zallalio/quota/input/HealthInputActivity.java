/*
 * Screen for manually entering one health measurement, picked by the integer type in the launching
 * Intent, and submitting it through HealthInputPresenter. initParam reads the type, an id string
 * and an optional earlier reading. initView then builds the presenter, which sets up the rulers
 * and visible sections and returns the starting values kept in pValue. Each ruler listener copies
 * its value into oneValue or twoValue and re-runs checkChange, so save is enabled only once the
 * reading differs from its start. Save validates the input and passes it to uploadData, and
 * SuccessBack posts a bus event, sets result 101 and closes the screen.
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
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluCallBack;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.widgets.popup.DateTimePopu;
import com.zallalio.commonui.widgets.popup.PopupWindowListen;
import com.zallalio.commonui.widgets.ruler.JZTRulerView;
import com.zallalio.quota.R;
import com.zallalio.quota.R2;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.common.Constants;
import com.zallalio.quota.utils.BluetoochUtil;
import com.noober.background.drawable.DrawableCreator;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Registered under this router path so it can be opened by path; the caller is expected to supply
 * the extras read in initParam.
 */
@Route(path = "/healthrecond/health_input")
public class HealthInputActivity extends BaseActivity<HealthInputPresenter> implements HealthInputContract.View, PopupWindowListen,
        RadioAdapter.SelectInterface, IBluCallBack {


    @BindView(R2.id.tv_type_value_name)
    TextView tvTypeValueName;
    @BindView(R2.id.tv_type_value)
    TextView tvValue;
    @BindView(R2.id.tv_type_unit)
    TextView tvUnit;
    @BindView(R2.id.tv_type_two_value)
    TextView tvTwoValue;
    @BindView(R2.id.tv_type_two_unit)
    TextView tvTwoUnit;
    @BindView(R2.id.et_other_value)
    EditText etOtherValue;
    @BindView(R2.id.rv_ruler)
    JZTRulerView rvRuler;
    @BindView(R2.id.tv_type_two_name)
    TextView tvTypeTwoName;
    @BindView(R2.id.rv_two_ruler)
    JZTRulerView rvTwoRuler;
    @BindView(R2.id.ll_ruler_two)
    LinearLayout llRulerTwo;
    @BindView(R2.id.ll_other)
    LinearLayout llOther;
    @BindView(R2.id.tv_type_other_name)
    TextView tvTypeOtherName;
    @BindView(R2.id.tv_type_time)
    TextView tvTypeTime;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.ll_type_sugar_state)
    LinearLayout llSugarState;
    @BindView(R2.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R2.id.tv_bluetooth)
    TextView tvBluetooth;

    /**
     * Starting values returned by setRulerValue: index 0 for the first ruler and index 1 for the
     * second, which is 0 for every type except blood pressure. checkChange compares against these
     * to decide whether anything was edited.
     */
    private float[] pValue;
    /**
     * Written only by the rvRuler change listener and sent by save as the main reading.
     */
    private float oneValue;
    /**
     * Written only by the rvTwoRuler listener; used as the second blood pressure value and
     * compared with oneValue on save.
     */
    private float twoValue;
    private RadioAdapter adapter;
    //1 血压 ，2 血糖，3 血氧，4体温，5心率，6体重
    private int type;
    private String idCard;
    /**
     * Optional earlier reading; setRulerValue casts it to the bean class for the current type and
     * starts the rulers from it.
     */
    private BaseHealthInfo bean;
    private DateTimePopu dateTimePopu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_input;
    }

    @Override
    protected void initParam() {
        // Defaults to 1, blood pressure, when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        idCard = getIntent().getStringExtra("idCard");
        bean = (BaseHealthInfo) getIntent().getSerializableExtra("BaseHealthInfo");
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        // Created here instead of in initPresenter because it needs the type read in initParam; it
        // must exist before setRulerValue and before any save click.
        mPresenter = new HealthInputPresenter(type, this);
        setToolbarTitle("添加" + BaseHealthInfo.getName(type));
        setTitleBarType(1);
        // Sets ruler ranges and section visibility and returns the initial values, which become
        // the baseline for checkChange.
        pValue = mPresenter.setRulerValue(rvRuler, rvTwoRuler, llRulerTwo, llOther, llSugarState, bean);
        // Save starts disabled because nothing has changed yet.
        changeBtn(false, tvSave);
        tvTypeValueName.setText(BaseHealthInfo.getUnitName(type));
        tvUnit.setText(BaseHealthInfo.getUnit(type));
        // Both rulers use the same unit, since the second one only holds the other blood pressure
        // value.
        tvTwoUnit.setText(BaseHealthInfo.getUnit(type));
        // The default time is now, written in the same yyyy-MM-dd HH:mm pattern that uploadData
        // parses back to milliseconds, so the two patterns must match.
        tvTypeTime.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
        initRecyclerView();
        // Device reading is hidden, so the bluetooth branch of onViewClicked runs only if this
        // visibility is changed.
        tvBluetooth.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        if (rvRecyclerView != null) {
            adapter = new RadioAdapter();
            adapter.setSelectInterface(this);
            // Four columns of measurement-state options from Constants.SUGAR_TIME_TYPE. The
            // selected position, read through adapter.getpIndex, is later used as an index into
            // that same array by uploadData.
            rvRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            rvRecyclerView.setHasFixedSize(true);
            rvRecyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(rvRecyclerView);
            adapter.setHeaderAndEmpty(true);
            adapter.setNewData(Arrays.asList(Constants.SUGAR_TIME_TYPE));
        }
    }

    @Override
    public void FailBack(int code, String str) {

    }

    /**
     * Success path of the upload: returns result 101 to the caller and posts an ActivityEvent with
     * router value look and type 5 before finishing.
     */
    @Override
    public void SuccessBack(int code, Object object) {
        setResult(101);
        ActivityEvent event = new ActivityEvent();
        event.setRouterValue("look").setType(5);
        BusManager.getBus().post(event);
        finish();
    }

    @Override
    protected void initListener() {
        rvRuler.setValueChangeListener(new JZTRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                oneValue = value;
                // Other types show the raw float, such as 36.5 for temperature. For types 1 and 3,
                // a value of 119.6 is shown as 120 while oneValue keeps 119.6 until uploadData
                // rounds it.
                String b = value + "";
                // blood pressure and blood oxygen are shown as whole numbers
                if (type == 1 || type == 3) {
                    b = Math.round(value) + "";
                }
                tvValue.setText(b);
                // Re-checked on every ruler move so the save button tracks whether the reading now
                // differs from its baseline.
                changeBtn(checkChange(), tvSave);
            }
        });
        // Mirrors the first ruler's listener but feeds twoValue and the second value label.
        rvTwoRuler.setValueChangeListener(new JZTRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                twoValue = value;
                String b = value + "";
                if (type == 1 || type == 3) {
                    b = Math.round(value) + "";
                }
                tvTwoValue.setText(b);
                changeBtn(checkChange(), tvSave);
            }
        });
        // Registers this activity for bluetooth callbacks; onDestroy clears it so the helper
        // singleton drops its reference to the finished activity.
        BluetoothHelper.getInstance()
                .setiBluCallBack(this);
    }

    /**
     * Returns true when saving is allowed. For blood pressure, a change on either ruler is enough.
     * For blood sugar, the value must change and a state must be selected, where a negative
     * getpIndex means none. Other types only need the first value changed. Comparison is exact
     * float equality: with a baseline of 120/60, readings of 120/60 keep save disabled while
     * 121/60 enables it.
     */
    private boolean checkChange() {
        boolean b = true;
        if (type == 1) {
            if (oneValue == pValue[0] && twoValue == pValue[1]) {
                b = false;
            }
        } else if (type == 2) {
            if (oneValue == pValue[0] || adapter.getpIndex() < 0) {
                b = false;
            }
        } else {
            if (oneValue == pValue[0]) {
                b = false;
            }
        }
        return b;
    }

    /**
     * Sets style and enabled state together, a blue gradient when z is true and the gray layout
     * color otherwise, so the look always matches clickability.
     */
    private void changeBtn(boolean z, TextView btn) {
        btn.setBackground(z ? new DrawableCreator.Builder()
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#43AFFF"), Color.parseColor("#4C82FF"))
                .build() : new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(this, R.color.layout_btn_gray_back)).build());
        btn.setEnabled(z);

    }

    @Override
    @OnClick({R2.id.tv_type_time, R2.id.tv_save, R2.id.tv_bluetooth})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_type_time) {
            // The first click builds the popup with this activity as listener; later clicks reuse
            // it through show.
            if (dateTimePopu == null) {
                dateTimePopu = new DateTimePopu(this, view, this, 0, true, 1);
            } else {
                dateTimePopu.show();
            }
        } else if (i == R.id.tv_save) {
            // Pulse is optional and validated only for blood pressure and blood oxygen. A
            // non-numeric entry falls back to -1 and is rejected just like a value above 200,
            // after which the field is cleared.
            if ((type == 1 || type == 3) && etOtherValue.getText() != null && !StringUtils.isEmpty(etOtherValue.getText().toString())) {
                int index = ConvertUtils.string2int(etOtherValue.getText().toString(), -1);
                if (index < 0 || index > 200) {
                    ToastUtils.showShort("脉搏输入超出范围.");
                    etOtherValue.setText("");
                    return;
                }
            }
            // The first ruler, systolic, must not be below the second, diastolic; equal values
            // pass.
            if (type == 1 && oneValue < twoValue) {
                ToastUtils.showShort("收缩压不能小于舒张压.");
                return;
            }
            // Values are sent as strings, and the presenter rounds or formats them per type. A
            // blank time makes the presenter use the current time, and a negative index means no
            // state was picked.
            mPresenter.uploadData(type, oneValue + "", twoValue + "", etOtherValue.getText() == null ? "" : etOtherValue.getText().toString(),
                    tvTypeTime.getText() != null ? tvTypeTime.getText().toString() : "", adapter.getpIndex()
            );
        } else if (i == R.id.tv_bluetooth) {
            BluetoothHelper.getInstance().setUserInfo(BluetoochUtil.getUserBean());
            BluetoothHelper.getInstance().startDevice(this, BluetoochUtil.getDeviceType(type), "", HealthInputActivity.this);
        }

        // Reached after every branch except the validation failures that return early.
        super.onViewClicked(view);
    }

    @Override
    public void popupWindowBack(int id, String msg, int index, int type1) {
        // Only a submit from the popup with type1 equal to 1 and non-empty text updates the label.
        // The text is stored as given, so it must follow the pattern uploadData parses.
        if (id == R.id.submit) {
            if (!StringUtils.isEmpty(msg) && type1 == 1)
                tvTypeTime.setText(msg);
        }
    }

    @Override
    public void changeListener(int index) {
        // Called by the adapter when a state is picked, since saving blood sugar also depends on a
        // selection.
        changeBtn(checkChange(), tvSave);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so no bluetooth callback reaches the activity as it is
        // torn down.
        BluetoothHelper.getInstance().setiBluCallBack(null);
        super.onDestroy();
    }

    @Override
    public void bluError(int type, int bluetoothCode, String msg) {
        // Errors are both shown to the user and written to the debug log.
        ToastUtils.showShort("bluError:" + msg);
        Log.d("Bluetooch", "bluError:" + msg);
    }

    @Override
    public void bluSbysSuccess(int type, String[] sbys, String[] other) {

    }

    @Override
    public void bluState(int type, int bluetoothCode, String msg) {
        Log.d("Bluetooch", "bluState:" + msg);
    }

    @Override
    public void bluSuccess(int type, Object object) {
        Log.d("Bluetooch", "bluState:" + object.toString());
        ToastUtils.showShort("Bluetooch", "bluError:" + object.toString());
    }
}
