/*
 * Binds one row of a health-measurement history list and works out, for each row, whether it
 * starts a new month group and where it sits in that group. setRowHelpList keeps adding the
 * measurements it is given and rebuilds a parallel list of RowHelp entries. convert reads the
 * entry at the row's layout position to show or hide the month header and to alternate the
 * background. It then casts the bean according to the measurement type fixed at construction. The
 * RowHelp list must stay the same length and order as the rows the adapter shows.
 */
package com.zallalio.quota.history;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.BloodOxygenBean;
import com.zallalio.quota.bean.BloodPressureBean;
import com.zallalio.quota.bean.BloodSugarBean;
import com.zallalio.quota.bean.HeartRateBean;
import com.zallalio.quota.bean.TemperatureBean;
import com.zallalio.quota.bean.WeightBean;

import java.util.ArrayList;
import java.util.List;

public class HealthHistoryAdapter extends BaseQuickAdapter<BaseHealthInfo, BaseViewHolder> {

    /**
     * One RowHelp per accumulated measurement, in the same order; null when nothing has been
     * accumulated.
     */
    private List<RowHelp> list;
    /**
     * Accumulated measurements, typed as Object and cast to List<T> on each setRowHelpList call;
     * starts null, then becomes the list that later calls append to.
     */
    private Object info;
    /**
     * Measurement type code that picks the bean cast and the value format in convert: 1 blood
     * pressure, 2 blood sugar, 3 blood oxygen, 4 temperature, 5 heart rate, 6 weight.
     */
    private int type;

    public HealthHistoryAdapter(int type) {
        // Starts with no data; rows come from the base adapter's data.
        super(R.layout.item_history_list, null);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, BaseHealthInfo info) {
        // With no group info the row is left as inflated, because every later step indexes into
        // list.
        if (list == null || list.size() == 0) return;

        //时间标识头设置
        if (list.get(helper.getLayoutPosition()).isTop) {
            helper.getView(R.id.ll_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_top).setVisibility(View.GONE);
        }

        // index counts from 1 within each month, so the first row of a month (1) gets the gray
        // background and the second (2) white, alternating from there.
        if (list.get(helper.getLayoutPosition()).index % 2 == 0) {
            helper.getView(R.id.ll_content).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.getView(R.id.ll_content).setBackgroundColor(ContextCompat.getColor(mContext, R.color.layout_line_gray_back));
        }

        //显示年-月
        helper.setText(R.id.tv_type_date, info.getMeasureTime().length() > 10 ? info.getMeasureTime().substring(0, 7) : info.getMeasureTime());
        helper.setText(R.id.tv_type_collect, info.getMeasureMethod());

        //显示日 时:分
        String time = info.getMeasureTime().length() >= 16 ? info.getMeasureTime().substring(8, 16) : "";
        // For a time in the form yyyy-MM-dd HH:mm, characters 8 to 16 give dd HH:mm and shorter
        // strings show blank. The header above takes yyyy-MM from the first seven characters when
        // the string is longer than ten.
        helper.setText(R.id.tv_type_time, time);

        //按类型显示测量值
        String spaceStr = "     ";
        // Each case casts to the bean class for this adapter's type, so a bean of another class
        // throws ClassCastException; a type outside 1 to 6 leaves the value views unchanged.
        switch (type) {
            case 1:
                BloodPressureBean bloodPressureBean = (BloodPressureBean) info;
                helper.setText(R.id.tv_type_value, bloodPressureBean.getSystolicPressure() + "/" + bloodPressureBean.getDiastolicPressure() + BaseHealthInfo.getUnit(type));
                // An empty pulse shows five spaces instead of text; otherwise the pulse is shown
                // with a per-minute suffix.
                helper.setText(R.id.tv_type_other, StringUtils.isEmpty(bloodPressureBean.getPulseRate()) ? spaceStr : bloodPressureBean.getPulseRate() + "次/分");
                helper.getView(R.id.tv_type_other).setVisibility(View.VISIBLE);
                break;
            case 3:
                BloodOxygenBean bloodOxygenBean = (BloodOxygenBean) info;
                helper.setText(R.id.tv_type_value, bloodOxygenBean.getBloodOxygen() + BaseHealthInfo.getUnit(type));
                helper.setText(R.id.tv_type_other, StringUtils.isEmpty(bloodOxygenBean.getPulseRate()) ? spaceStr : bloodOxygenBean.getPulseRate() + "次/分");
                helper.getView(R.id.tv_type_other).setVisibility(View.VISIBLE);
                break;
            case 5:
                HeartRateBean heartRateBean = (HeartRateBean) info;
                helper.setText(R.id.tv_type_value, heartRateBean.getPulseRate() + BaseHealthInfo.getUnit(type));
                helper.getView(R.id.tv_type_other).setVisibility(View.GONE);
                break;
            case 4:
                TemperatureBean bodyTemperatureBean = (TemperatureBean) info;
                helper.setText(R.id.tv_type_value, bodyTemperatureBean.getTemperature() + BaseHealthInfo.getUnit(type));
                helper.getView(R.id.tv_type_other).setVisibility(View.GONE);
                break;
            case 6:
                WeightBean weightBean = (WeightBean) info;
                helper.setText(R.id.tv_type_value, weightBean.getWeight() + BaseHealthInfo.getUnit(type));
                // For weight the second column shows the BMI value as given, with no unit.
                helper.setText(R.id.tv_type_other, StringUtils.isEmpty(weightBean.getBMI()) ? spaceStr : weightBean.getBMI());
                helper.getView(R.id.tv_type_other).setVisibility(View.VISIBLE);
                break;
            case 2:
                BloodSugarBean bloodSugarBean = (BloodSugarBean) info;
                helper.setText(R.id.tv_type_value, bloodSugarBean.getBloodSugar() + BaseHealthInfo.getUnit(type));
                helper.getView(R.id.tv_type_other).setVisibility(View.GONE);
                break;

        }
    }


    /**
     * 根据测量月份生成分组行信息
     *
     * @param mInfo     数据
     * @param isRefresh 是否替换已有数据
     */
    public <T extends BaseHealthInfo> void setRowHelpList(List<T> mInfo, boolean isRefresh) {
        // Reuses the accumulated list after the first call; the cast to List<T> is unchecked, so
        // mixing bean types across calls is not caught here.
        Object obj = info == null ? new ArrayList<T>() : info;
        List<T> data = (List<T>) obj;
        if (isRefresh) {
            // On refresh, a null or empty batch returns before clearing, so the old data and
            // grouping stay in place.
            if (mInfo == null || mInfo.size() == 0)
                return;
            data.clear();
            data.addAll(mInfo);
        } else {
            // On append the batch is added to the end with no duplicate check.
            data.addAll(mInfo);
        }
        info = data;
        if (data != null && data.size() > 0) {
            // Grouping is rebuilt for all accumulated rows, not only the new batch.
            list = new ArrayList<>();
            RowHelp help;
            int index = 1;
            for (int i = 0; i < data.size(); i++) {
                help = new RowHelp();
                if (i > 0) {
                    // Two neighbouring rows share a group only if both times are longer than ten
                    // characters and their first seven characters (yyyy-MM) match; a shorter time
                    // always starts a new group. Example: three rows of one month get indexes 1,
                    // 2, 3. When the month changes the next row gets 1 again, because index is
                    // reset to 1 and then bumped to 2 for the row after it.
                    if (data.get(i - 1).getMeasureTime().length() > 10 && data.get(i).getMeasureTime().length() > 10
                            && data.get(i - 1).getMeasureTime().substring(0, 7).equals(data.get(i).getMeasureTime().substring(0, 7))) {
                        help.isTop = false;
                        help.index = index;
                        index++;
                    } else {
                        help.isTop = true;
                        help.index = 1;
                        index = 1;
                        index++;
                    }

                } else {
                    help.isTop = true;
                    help.index = 1;
                    index++;
                }
                list.add(help);
            }
        } else {
            list = null;
        }
    }


    /**
     * Per-row grouping data: isTop marks the first row of a month and index is the 1-based
     * position within that month; the outer class reads these private fields directly.
     */
    public static class RowHelp {
        private boolean isTop;
        private int index;
    }

}
