/*
 * Binds one row per health measurement type, 1 through 6, in the health-record list. Each row gets
 * an icon, name, unit, latest value and time, plus a badge background chosen from the measured
 * result; rows without data show "--" and the fallback badge. Tapping the add button sends types 5
 * and 6 straight to an input screen, while the other types open a two-choice popup whose answer
 * arrives in PopuClickListen, with the tapped bean kept in a field between those two calls.
 * Tapping the middle area opens the detail screen only when data exists, and the id card set by
 * the fragment goes with every navigation.
 */
package com.zallalio.quota.list;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.commonui.widgets.popup.SelectPopu;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.BloodOxygenBean;
import com.zallalio.quota.bean.BloodPressureBean;
import com.zallalio.quota.bean.BloodSugarBean;
import com.zallalio.quota.bean.HeartRateBean;
import com.zallalio.quota.bean.TemperatureBean;
import com.zallalio.quota.bean.WeightBean;
import com.zallalio.quota.utils.BluetoochUtil;
import com.noober.background.drawable.DrawableCreator;

import java.util.Arrays;

/**
 * The adapter is its own popup listener, so every popup it opens reports the choice back to
 * PopuClickListen.
 */
public class LookListAdapter extends BaseQuickAdapter<BaseHealthInfo, BaseViewHolder> implements SelectPopu.PopuClickInterface {

    public LookListAdapter() {
        // Starts with null data; the fragment fills the rows later.
        super(R.layout.item_look_list,null);
    }

    /**
     * Id card of the current user. It is null until setIdCard is called, then sent as the idCard
     * extra on every route this adapter opens.
     */
    private String idCard;

    /**
     * Returns this so the call can be chained.
     */
    public LookListAdapter setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseHealthInfo bean) {
        // The badge type comes from BluetoochUtil, which classifies the result string (an empty
        // string if it is null) when data exists. Without data, 4 is passed, and 4 matches none of
        // the named branches in setStateView, so it gets the solid fallback.
        setStateView(bean.isHasData()? BluetoochUtil.getResultType(bean.getType(),
                bean.getResult()==null?"":bean.getResult()):4,helper.getView(R.id.ll_type));
        // Each case resets the visibility and text of every view that differs between types,
        // because a recycled row keeps whatever the previous bean left. For example, a row reused
        // from type 5 would otherwise keep its result text visible.
        switch (bean.getType()){
            case 1:
                helper.getView(R.id.iv_type_icon).setBackgroundResource(R.mipmap.archives_icon_bloodsugar);
                ((TextView)helper.getView(R.id.tv_type_name)).setText(bean.getName());
                helper.getView(R.id.tv_type_result).setVisibility(View.GONE);
                helper.getView(R.id.tv_type_state).setVisibility(View.GONE);
                ((TextView)helper.getView(R.id.tv_type_unit)).setText(bean.getUnit());
                // With data, the value is shown as systolic and diastolic joined by a slash, so
                // 120 and 80 give "120/80". The bean must be a BloodPressureBean whenever its type
                // is 1, or the cast fails.
                if(bean.isHasData()){
                    ((TextView)helper.getView(R.id.tv_type_value)).setText(((BloodPressureBean)bean).getSystolicPressure()+"/"+((BloodPressureBean)bean).getDiastolicPressure());
                    ((TextView)helper.getView(R.id.tv_type_time)).setText(bean.getMeasureTime());
                }else{
                    ((TextView)helper.getView(R.id.tv_type_value)).setText("--");
                    ((TextView)helper.getView(R.id.tv_type_time)).setText("");
                }
                break;
            case 2:
                helper.getView(R.id.iv_type_icon).setBackgroundResource(R.mipmap.archives_icon_bloodsugar1);
                ((TextView)helper.getView(R.id.tv_type_name)).setText(bean.getName());
                helper.getView(R.id.tv_type_result).setVisibility(View.GONE);
                helper.getView(R.id.tv_type_state).setVisibility(View.VISIBLE);
                ((TextView)helper.getView(R.id.tv_type_unit)).setText(bean.getUnit());
                if(bean.isHasData()){
                    ((TextView)helper.getView(R.id.tv_type_value)).setText(((BloodSugarBean)bean).getBloodSugar());
                    ((TextView)helper.getView(R.id.tv_type_state)).setText(((BloodSugarBean)bean).getMeasureState());
                    ((TextView)helper.getView(R.id.tv_type_time)).setText(bean.getMeasureTime());
                }else{
                    ((TextView)helper.getView(R.id.tv_type_value)).setText("--");
                    // Without data, the state text that was made visible above is hidden again, so
                    // no stale measuring state shows on a recycled row.
                    helper.getView(R.id.tv_type_state).setVisibility(View.GONE);
                    ((TextView)helper.getView(R.id.tv_type_time)).setText("");
                }
                break;
            case 3:
                helper.getView(R.id.iv_type_icon).setBackgroundResource(R.mipmap.archives_icon_bloodoxygen);
                ((TextView)helper.getView(R.id.tv_type_name)).setText(bean.getName());
                ((TextView)helper.getView(R.id.tv_type_unit)).setText(bean.getUnit());
                helper.getView(R.id.tv_type_result).setVisibility(View.GONE);
                helper.getView(R.id.tv_type_state).setVisibility(View.GONE);
                if(bean.isHasData()){
                    ((TextView)helper.getView(R.id.tv_type_value)).setText(((BloodOxygenBean)bean).getBloodOxygen());
                    ((TextView)helper.getView(R.id.tv_type_time)).setText(bean.getMeasureTime());
                }else{
                    ((TextView)helper.getView(R.id.tv_type_value)).setText("--");
                    ((TextView)helper.getView(R.id.tv_type_time)).setText("");
                }
                break;
            case 4:
                helper.getView(R.id.iv_type_icon).setBackgroundResource(R.mipmap.archives_icon_temperature);
                ((TextView)helper.getView(R.id.tv_type_name)).setText(bean.getName());
                ((TextView)helper.getView(R.id.tv_type_unit)).setText(bean.getUnit());
                helper.getView(R.id.tv_type_result).setVisibility(View.GONE);
                helper.getView(R.id.tv_type_state).setVisibility(View.GONE);
                if(bean.isHasData()){
                    ((TextView)helper.getView(R.id.tv_type_value)).setText(((TemperatureBean)bean).getTemperature());
                    ((TextView)helper.getView(R.id.tv_type_time)).setText(bean.getMeasureTime());
                }else{
                    ((TextView)helper.getView(R.id.tv_type_value)).setText("--");
                    ((TextView)helper.getView(R.id.tv_type_time)).setText("");
                }
                break;
            case 5:
                helper.getView(R.id.iv_type_icon).setBackgroundResource(R.mipmap.archives_icon_ecg);
                ((TextView)helper.getView(R.id.tv_type_name)).setText(bean.getName());
                ((TextView)helper.getView(R.id.tv_type_unit)).setText(bean.getUnit());
                // Type 5 is the only type that shows the result text, and it is hidden again when
                // there is no data.
                helper.getView(R.id.tv_type_result).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_type_state).setVisibility(View.GONE);
                if(bean.isHasData()){
                    ((TextView)helper.getView(R.id.tv_type_value)).setText(((HeartRateBean)bean).getPulseRate());
                    ((TextView)helper.getView(R.id.tv_type_time)).setText(bean.getMeasureTime());
                    ((TextView)helper.getView(R.id.tv_type_result)).setText(bean.getResult());
                }else{
                    ((TextView)helper.getView(R.id.tv_type_value)).setText("--");
                    ((TextView)helper.getView(R.id.tv_type_time)).setText("");
                    helper.getView(R.id.tv_type_result).setVisibility(View.GONE);
                }
                break;
            case 6:
                helper.getView(R.id.iv_type_icon).setBackgroundResource(R.mipmap.archives_icon_weight);
                ((TextView)helper.getView(R.id.tv_type_name)).setText(bean.getName());
                ((TextView)helper.getView(R.id.tv_type_unit)).setText(bean.getUnit());
                helper.getView(R.id.tv_type_result).setVisibility(View.GONE);
                helper.getView(R.id.tv_type_state).setVisibility(View.GONE);
                if(bean.isHasData()){
                    ((TextView)helper.getView(R.id.tv_type_value)).setText(((WeightBean)bean).getWeight());
                    ((TextView)helper.getView(R.id.tv_type_time)).setText(bean.getMeasureTime());
                    ((TextView)helper.getView(R.id.tv_type_result)).setText(bean.getResult());
                }else{
                    ((TextView)helper.getView(R.id.tv_type_value)).setText("--");
                    ((TextView)helper.getView(R.id.tv_type_time)).setText("");
                    helper.getView(R.id.tv_type_result).setVisibility(View.GONE);
                }
                break;
        }
        // Type 5 and type 6 rows skip the popup: type 5 goes to the device-input route and type 6
        // to the manual-input route. All input routes use request code 100, so their results
        // return to the hosting activity's onActivityResult.
        helper.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getType() == 5){
                    // The bean is passed only when it has data; otherwise the extra is null and
                    // the input screen gets no prior reading.
                    ARouter.getInstance().build("/healthrecond/health_bluetooch_input").withInt("type",
                            bean.getType()).withString("idCard",idCard).withSerializable("BaseHealthInfo",
                            bean.isHasData()?bean:null).navigation(((Activity)mContext),100);
                }else if(bean.getType() == 6){
                    ARouter.getInstance().build("/healthrecond/health_input").withInt("type",
                            bean.getType()).withString("idCard",idCard).withSerializable("BaseHealthInfo",
                            bean.isHasData()?bean:null).navigation(((Activity)mContext),100);
                }else{
                    // Stored for PopuClickListen, which receives only the chosen index. A later
                    // tap on another row overwrites it before that row's popup opens.
                    healthInfo = bean;
                    // Choice 0 is device capture and 1 is manual input, in the same order as the
                    // switch in PopuClickListen.
                    selectPopu = new SelectPopu(((Activity)mContext),v,LookListAdapter.this, Arrays.asList("设备采集","手动输入"),Gravity.CENTER,0);
                    selectPopu.setTitle("请选择录入方式");
                }
            }
        });
        // Tapping a row without data does nothing. With data, the detail route opens with request
        // code 101, which keeps its result apart from the input screens' 100.
        helper.getView(R.id.sl_middle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.isHasData()){
                    ARouter.getInstance().build("/healthrecond/health_detail").withInt("type",
                            bean.getType()).withString("idCard",idCard).navigation(((Activity)mContext),101);
                }
            }
        });
    }

    /**
     * Bean of the last row whose add button opened the popup. It is null until the first popup and
     * is read only by PopuClickListen.
     */
    private BaseHealthInfo healthInfo;

    /**
     * Maps the result type to the badge background: types 1, 2 and 0 each get their own two-color
     * gradient, and any other value, including the 4 used for no data, gets one solid fill. Every
     * variant rounds two corners at 5dp, converted to pixels for the screen density, and leaves
     * the other two square.
     */
    private void setStateView(int type, View view){
        view.setBackground(type==1?new DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(5),0,ConvertUtils.dp2px(5),0)
                .setGradientAngle(1).setGradientColor(Color.parseColor("#02C7D4"),Color.parseColor("#38E8EC"))
                .build():type==2?new DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(5),0,ConvertUtils.dp2px(5),0)
                .setGradientAngle(1).setGradientColor(Color.parseColor("#FB7F6C"),Color.parseColor("#FF70AC"))
                .build():type==0?new DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(5),0,ConvertUtils.dp2px(5),0)
                .setGradientAngle(1).setGradientColor(Color.parseColor("#41A9FE"),Color.parseColor("#80AAF9"))
                .build():new DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(5),0,ConvertUtils.dp2px(5),0)
                .setSolidColor(Color.parseColor("#ffc9c9c9"))
                .build());
    }

    /**
     * Runs after a choice in the popup opened from convert. Choice 0 opens the device-input route
     * and 1 the manual-input route, both with the bean stored in healthInfo, its data passed only
     * if it has some, and request code 100. The pos argument is not used.
     */
    @Override
    public void PopuClickListen(View view, int choice, int pos) {
        switch (choice){
            case 0:
                //蓝牙
                ARouter.getInstance().build("/healthrecond/health_bluetooch_input").withInt("type",
                        healthInfo.getType()).withString("idCard",idCard).withSerializable("BaseHealthInfo",
                        healthInfo.isHasData()?healthInfo:null).navigation(((Activity)mContext),100);
                break;
            case 1:
                //手动
                ARouter.getInstance().build("/healthrecond/health_input").withInt("type",
                        healthInfo.getType()).withString("idCard",idCard).withSerializable("BaseHealthInfo",
                        healthInfo.isHasData()?healthInfo:null).navigation(((Activity)mContext),100);
                break;
        }
    }

    /**
     * Holds the most recent popup; each add tap on types 1 to 4 creates a new one.
     */
    private SelectPopu selectPopu;

}
