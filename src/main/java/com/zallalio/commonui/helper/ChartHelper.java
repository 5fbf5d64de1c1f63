/*
 * Configures an MPAndroidChart LineChart from a ChartBean. initChart sets touch, zoom, legend and
 * axis styling, labels the x axis from the bean's x value list, and bounds the y axis with the
 * bean's min, max and label count. It then calls setData, which builds one cubic-Bezier
 * LineDataSet per entry list. The flag passed in picks the style: 1 draws plain lines with integer
 * value labels; 3 rounds labels but keeps the gradient fill; any other value fills and shows one
 * decimal.
 */
package com.zallalio.commonui.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.zallalio.commonui.R;
import com.zallalio.commonui.bean.ChartBean;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {


    /**
     * The bean's x value list must be non-null, because its size sets the x-axis maximum.
     */
    public void initChart(Context context, LineChart lineChart, OnChartValueSelectedListener listener, ChartBean chartBean, int flag) {

        lineChart.setNoDataText("暂无数据");
        lineChart.setBackgroundColor(Color.WHITE);

        // no description text
        lineChart.getDescription().setEnabled(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setOnChartValueSelectedListener(listener);

        // enable scaling and dragging
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);

        // A negative extra offset trims 15 dp from the chart's left padding.
        lineChart.setExtraLeftOffset(-15);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(context.getResources().getColor(R.color.margin_color_back));
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(context.getResources().getColor(R.color.text_color_main));

        // The bean's x value list is handed to MyXAxisValueFormatter, which supplies the x-axis
        // label text.
        xAxis.setValueFormatter(new MyXAxisValueFormatter(chartBean.getxValueList()));
        xAxis.setAvoidFirstLastClipping(true);
        // Keeps the axis step at no less than 1, so labels fall on whole x positions.
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        // The maximum set next is the last index plus 0.1. For example, 5 x values give 4.1, so
        // the last point sits just inside the edge.
        xAxis.setGranularityEnabled(true);
        //设置x轴长度
        xAxis.setAxisMaximum(chartBean.getxValueList().size() - 1 + 0.1f);

        // 左边坐标系
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setXOffset(15f);
        leftAxis.setYOffset(-3f);
        leftAxis.setAxisMinimum(0f);
        // The bean's maxY and minY bound the axis; the minY call replaces the 0 minimum set just
        // above.
        leftAxis.setAxisMaximum(chartBean.getMaxY());
        leftAxis.setAxisMinimum(chartBean.getMinY());
        leftAxis.setLabelCount(chartBean.getCountY());
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setTextColor(context.getResources().getColor(R.color.text_color_main));
        leftAxis.setTextSize(12);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(context.getResources().getColor(R.color.margin_color_back));

        // Data is filled after axis setup and before animateX, so the animation plays over the new
        // lines.
        setData(context, lineChart, chartBean, flag);

        //初始渐显动画
        lineChart.animateX(1000);
        // get the line_legend object
        Legend l = lineChart.getLegend();
        // The legend gets no form shape and white text, the same color as the chart background.
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);


    }


    // fill the lines
    private void setData(Context context, LineChart lineChart, ChartBean chartBean, int type) {
        // Clearing first drops data from any earlier call, so data sets do not pile up.
        if (null != lineChart) {
            lineChart.clear();
        }

        // With a null or empty value list, nothing is set after the clear, so the chart shows its
        // no-data text.
        if (chartBean.getValueList() != null && chartBean.getValueList().size() > 0) {

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // Each entry list in the bean becomes its own line.
            for (List<Entry> entries : chartBean.getValueList()) {


                LineDataSet set1 = new LineDataSet(entries, "");
                set1.setDrawIcons(false);

                // Flag 1 draws a line only; any other flag also fills the area under it.
                if (type != 1) {
                    //线颜色
                    set1.setColor(context.getResources().getColor(R.color.layout_yl_blue_color));
                    //是否填充线和数据点颜色所包含的区域
                    set1.setDrawFilled(true);

                    // 渐变填充需要 API 18 及以上
                    if (Utils.getSDKInt() >= 18) {
                        // Devices below API 18 get the flat translucent ARGB color in the else
                        // branch instead of the drawable.
                        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
                        set1.setFillDrawable(drawable);
                    } else {
                        set1.setFillColor(Color.parseColor("#505FB8FF"));
                    }
                } else {
                    set1.setColor(context.getResources().getColor(R.color.layout_yl_blue_color));
                    set1.setDrawFilled(false);
                    // The fill color has no visible effect while filling is off.
                    set1.setFillColor(Color.parseColor("#505FB8FF"));
                }


                // Every data set takes its circle and value-text colors from the first element of
                // the bean's color list, which must be present.
                set1.setCircleColors(chartBean.getColorList().get(0));
                set1.setLineWidth(2f);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(true);
                set1.setValueTextSize(12f);
                set1.setValueTextColors(chartBean.getColorList().get(0));

                set1.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // type is captured from setData. For example, 12.46 shows as 12 for types
                        // 1 and 3 and as 12.5 otherwise.
                        if (type == 1 || type == 3) {
                            return "" + Math.round(value);
                        }
                        return String.format("%.1f", value);
                    }
                });

                set1.setDrawValues(true);
                // The highlight line is dashed, with 10-unit segments, 5-unit gaps and phase 0.
                set1.enableDashedHighlightLine(10f, 5f, 0f);

                //线条模式
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                //将一组数据添加到要显示的数据集中
                dataSets.add(set1);
            }

            //构建一个类型为LineData 的变量 将dataset 对象放入其中
            LineData data = new LineData(dataSets);
            //将数据添加到视图
            lineChart.setData(data);
        }
    }
}
