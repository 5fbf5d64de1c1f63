/*
 * Reads type and idCard from the intent and requests that indicator's trend in ascending order. On
 * success it pulls the matching list and interpretation text out of the response. type selects
 * both the request in initPresenter and the cast in SuccessBack, so the two chains must stay in
 * step; any value other than 1 to 5 is treated as weight in both. ChartUtil turns the list into a
 * ChartBean, which ChartHelper draws on the line chart.
 */
package com.zallalio.quota.detail;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.zallalio.common.base.BaseModel;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.commonui.bean.ChartBean;
import com.zallalio.commonui.helper.ChartHelper;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.trend.BloodOxygenTrendBean;
import com.zallalio.quota.bean.trend.BloodPressureTrendBean;
import com.zallalio.quota.bean.trend.BloodSugarTrendBean;
import com.zallalio.quota.bean.trend.HeartRateTrendBean;
import com.zallalio.quota.bean.trend.TemperatureTrendBean;
import com.zallalio.quota.bean.trend.WeightTrendBean;
import com.zallalio.quota.common.ApiHealthRecond;
import com.zallalio.quota.utils.ChartUtil;
import com.zallalio.rxhttp.http.ViseHttp;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 指标趋势: the latest readings of one indicator ("type" 1 to 6, as in the list), oldest first, as
 * a line chart with the server's reading of them. 历史记录 opens the indicator's whole history.
 */
@Route(path = "/healthrecond/health_detail")
public class HealthDetailActivity extends BaseActivity {

    /**
     * Indicator code: 1 blood pressure, 2 blood sugar, 3 blood oxygen, 4 temperature, 5 heart
     * rate, anything else weight.
     */
    private int type;
    private String idCard;
    private LineChart lineChart;
    private TextView tvUnscramble;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_detail;
    }

    @Override
    protected void initParam() {
        // Defaults to 1, blood pressure, when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        idCard = getIntent().getStringExtra("idCard");
    }

    @Override
    protected void initView() {
        // The title is the indicator name plus 趋势, so it follows the same type as the request.
        setToolbarTitle(BaseHealthInfo.getName(type) + "趋势");
        setTitleBarType(1);
        lineChart = findViewById(R.id.line_chart);
        tvUnscramble = findViewById(R.id.tv_unscramble);
    }

    @Override
    protected void initListener() {
        // Passes the same type and idCard on, so the history lists the indicator shown here.
        findViewById(R.id.tv_history).setOnClickListener(v -> ARouter.getInstance().build("/healthrecond/health_history")
                .withInt("type", type).withString("idCard", idCard).navigation());
    }

    @Override
    protected void initPresenter() {
        ApiHealthRecond api = ViseHttp.RETROFIT().create(ApiHealthRecond.class);
        // Example: type 4 calls getUserTemperatureTrend(idCard, "asc"), and SuccessBack then casts
        // the answer to TemperatureTrendBean.
        Flowable<? extends BaseModel> trend = type == 1 ? api.getUserBloodPressureTrend(idCard, "asc")
                : type == 2 ? api.getUserBloodSugarTrend(idCard, "asc")
                : type == 3 ? api.getUserBloodOxygenTrend(idCard, "asc")
                : type == 4 ? api.getUserTemperatureTrend(idCard, "asc")
                : type == 5 ? api.getUserHeartRateTrend(idCard, "asc")
                : api.getUserWeightTrend(idCard, "asc");
        // The request tag is the type, but SuccessBack switches on the field rather than on the
        // tag.
        new BasePresenter.Request<>(this).setFlowable(trend).setTag(type).setShowHTTPError(true).http();
    }

    @Override
    public void SuccessBack(int tag, Object object) {
        List<? extends BaseHealthInfo> list;
        String text;
        switch (type) {
            case 1:
                // Each case casts to the bean its request returns; any other type of object would
                // throw ClassCastException.
                BloodPressureTrendBean.DataBean pressure = ((BloodPressureTrendBean) object).getData();
                list = pressure.getBloodPressureList();
                text = pressure.getDataUnscramble();
                break;
            case 2:
                BloodSugarTrendBean.DataBean sugar = ((BloodSugarTrendBean) object).getData();
                list = sugar.getBloodSugarList();
                text = sugar.getDataUnscramble();
                break;
            case 3:
                BloodOxygenTrendBean.DataBean oxygen = ((BloodOxygenTrendBean) object).getData();
                list = oxygen.getBloodOxygenList();
                text = oxygen.getDataUnscramble();
                break;
            case 4:
                TemperatureTrendBean.DataBean temperature = ((TemperatureTrendBean) object).getData();
                list = temperature.getTemperatureList();
                text = temperature.getDataUnscramble();
                break;
            case 5:
                HeartRateTrendBean.DataBean heartRate = ((HeartRateTrendBean) object).getData();
                list = heartRate.getHeartRateList();
                text = heartRate.getDataUnscramble();
                break;
            default:
                WeightTrendBean.DataBean weight = ((WeightTrendBean) object).getData();
                list = weight.getWeightList();
                text = weight.getDataUnscramble();
                break;
        }
        // The interpretation text is set whether or not a chart can be built.
        tvUnscramble.setText(text);
        ChartBean chartBean = ChartUtil.getChartBean(this, list, type);
        // A null ChartBean leaves the chart as it was.
        if (chartBean != null) {
            // whole numbers for blood pressure, blood oxygen and heart rate, one decimal for the rest
            new ChartHelper().initChart(this, lineChart, null, chartBean, type == 1 || type == 3 || type == 5 ? 1 : 2);
        }
    }

    /**
     * Failures leave the chart and the text untouched.
     */
    @Override
    public void FailBack(int tag, String msg) {

    }
}
