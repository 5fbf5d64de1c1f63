/*
 * Builds a ChartBean for a line chart from a list of health readings. getChartBean picks a builder
 * by dataType, and each builder walks the readings in order. Every non-null reading gets an x
 * index, a y entry, a color from its result type and, where the measure time is long enough, a
 * day/month label. Each builder also widens its y-axis bounds through getMaxValue and getMinValue,
 * which add a ten percent margin around any value outside the current range. The value, color and
 * name lists stay parallel, with one inner list per series.
 */
package com.zallalio.quota.utils;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.commonui.bean.ChartBean;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.BloodOxygenBean;
import com.zallalio.quota.bean.BloodPressureBean;
import com.zallalio.quota.bean.BloodSugarBean;
import com.zallalio.quota.bean.HeartRateBean;
import com.zallalio.quota.bean.TemperatureBean;
import com.zallalio.quota.bean.WeightBean;
import com.zallalio.quota.common.Constants;

import java.util.ArrayList;
import java.util.List;

public class ChartUtil
{

   /**
    * Fractional margins applied above a new maximum and below a new minimum. They are non-final
    * statics, so changing them affects every chart built afterwards.
    */
   private static float MAX_PERCENT = 0.1f;
   private static float MIN_PERCENT = 0.1f;

   /**
    * Passed unchanged to every ChartBean through setCountY.
    */
   private static int countY = 6;

   /**
    * The list's element type must match dataType: 1 blood pressure, 2 blood sugar, 3 blood oxygen,
    * 4 temperature, 5 heart rate, 6 weight. The casts are unchecked, so a mismatch only shows up
    * as a ClassCastException when a builder reads an element. A null or empty list returns null,
    * and a dataType outside 1 to 6 returns the empty ChartBean created before the switch.
    */
   public static <T extends BaseHealthInfo> ChartBean getChartBean(Context context, List<T> data, int dataType)
   {
      ChartBean chartBean = null;
      if (null != data && data.size() > 0)
      {
         chartBean = new ChartBean();
         switch (dataType)
         {
            case 1:
               chartBean = getBloodPressureBean(context, (List<BloodPressureBean>) data);
               break;
            case 2:
               chartBean = getBloodSugarBean(context, (List<BloodSugarBean>) data);
               break;
            case 3:
               chartBean = getBloodOxygenBean(context, (List<BloodOxygenBean>) data);
               break;
            case 4:
               chartBean = getTemperatureBean(context, (List<TemperatureBean>) data);
               break;
            case 5:
               chartBean = getHeartRateBean(context, (List<HeartRateBean>) data);
               break;
            case 6:
               chartBean = getWeightBean(context, (List<WeightBean>) data);
               break;
         }
      }
      return chartBean;
   }

   private static ChartBean getBloodPressureBean(Context context, List<BloodPressureBean> data)
   {
      // The seeds sit outside the expected range so the first reading replaces both. The top bound
      // follows only systolic values and the bottom bound only diastolic ones, so one axis spans
      // both series. With no non-null readings, the seeds 0 and 300 are returned unchanged.
      int maxY = 0;
      int minY = 300;
      // Counts only non-null readings, so x positions stay consecutive when nulls are skipped.
      int index = 0;

      ChartBean chartBean = new ChartBean();
      chartBean.setCountY(countY);
      List<String> namelist = new ArrayList<>();
      // Series names, in the same order as the entry and color lists added below.
      namelist.add("收缩压");
      namelist.add("舒张压");
      chartBean.setNameList(namelist);

      List<String> xValueList = new ArrayList<>();
      List<Entry> systolicPressureList = new ArrayList<>();
      List<Entry> diastolicPressureList = new ArrayList<>();
      List<Integer> systolicColorList = new ArrayList<>();
      List<Integer> diastolicColorList = new ArrayList<>();
      for (BloodPressureBean bloodPressureBean : data)
      {
         // 每一条数据有日期就加到标轴顶点
         if (null != bloodPressureBean)
         {
            // Takes characters 8-9, a slash, then characters 5-6, which turns a yyyy-MM-dd prefix
            // into day/month. A shorter time still adds a point but no label, so the label list
            // can end up shorter than the entry lists.
            if (bloodPressureBean.getMeasureTime().length() >= 10)
            {
               xValueList.add(bloodPressureBean.getMeasureTime().substring(8, 10) + "/" + bloodPressureBean.getMeasureTime().substring(5, 7));
            }

            systolicPressureList
                  .add(new Entry(index, ConvertUtils.string2int(bloodPressureBean.getSystolicPressure(), 0)));
            diastolicPressureList
                  .add(new Entry(index, ConvertUtils.string2int(bloodPressureBean.getDiastolicPressure(), 0)));
            // Example: a first reading of 120/80 moves the top from 0 to round(132.0)=132 and the
            // bottom from 300 to round(72.0)=72. A later 125/78 changes neither bound, since 125
            // is under 132 and 78 is above 72.
            maxY = getMaxValue(maxY, ConvertUtils.string2int(bloodPressureBean.getSystolicPressure(), 0));
            minY = getMinValue(minY, ConvertUtils.string2int(bloodPressureBean.getDiastolicPressure(), 0));
            // One result type colors both the systolic and the diastolic point of a reading. The
            // returned value must be a valid index into STATE_COLOR.
            int valueType = BluetoochUtil.getResultType(1, bloodPressureBean.getResult());
            systolicColorList.add(Constants.STATE_COLOR[valueType]);
            diastolicColorList.add(Constants.STATE_COLOR[valueType]);
            index++;
         }
      }
      chartBean.setxValueList(xValueList);
      List<List<Entry>> ValueList = new ArrayList<>();
      List<List<Integer>> colorList = new ArrayList<>();

      // Systolic goes first to match the name order.
      ValueList.add(systolicPressureList);
      ValueList.add(diastolicPressureList);
      colorList.add(systolicColorList);
      colorList.add(diastolicColorList);
      chartBean.setValueList(ValueList);
      chartBean.setColorList(colorList);
      chartBean.setMaxY(maxY);
      chartBean.setMinY(minY);

      return chartBean;
   }

   private static ChartBean getBloodOxygenBean(Context context, List<BloodOxygenBean> data)
   {
      // Here the bottom seed (100) is above the top seed (70). A first reading of 98 sets the top
      // to round(107.8)=108 and the bottom to round(88.2)=88. A run with no non-null readings
      // returns top 70 and bottom 100.
      int minY = 100;
      int maxY = 70;
      int index = 0;
      ChartBean chartBean = new ChartBean();
      chartBean.setCountY(countY);
      List<String> namelist = new ArrayList<>();
      namelist.add("血氧");
      chartBean.setNameList(namelist);
      List<String> xValueList = new ArrayList<>();
      List<Entry> minValue = new ArrayList<>();
      List<Integer> colorList = new ArrayList<>();
      for (BloodOxygenBean bloodOxygenBean : data)
      {
         // 每一条数据有日期就加到标轴顶点
         if (null != bloodOxygenBean)
         {
            if (bloodOxygenBean.getMeasureTime().length() >= 10)
            {
               xValueList.add(bloodOxygenBean.getMeasureTime().substring(8, 10) + "/" + bloodOxygenBean.getMeasureTime().substring(5, 7));
            }

            minValue.add(new Entry(index, ConvertUtils.string2int(bloodOxygenBean.getBloodOxygen(), 0)));
            maxY = getMaxValue(maxY, ConvertUtils.string2int(bloodOxygenBean.getBloodOxygen(), 0));
            minY = getMinValue(minY, ConvertUtils.string2int(bloodOxygenBean.getBloodOxygen(), 0));
            int valueType = BluetoochUtil.getResultType(1, bloodOxygenBean.getResult());
            colorList.add(Constants.STATE_COLOR[valueType]);
            index++;
         }
      }
      // 设置更新数据
      chartBean.setxValueList(xValueList);
      List<List<Entry>> ValueList = new ArrayList<>();
      List<List<Integer>> ColorList = new ArrayList<>();

      // The single series is still wrapped in one-element outer lists, the same shape the blood
      // pressure builder produces with two.
      ValueList.add(minValue);
      ColorList.add(colorList);
      chartBean.setValueList(ValueList);
      chartBean.setColorList(ColorList);
      chartBean.setMaxY(maxY);
      chartBean.setMinY(minY);
      return chartBean;
   }

   private static ChartBean getBloodSugarBean(Context context, List<BloodSugarBean> data)
   {
      // Readings are floats but bounds are ints. A value of 6.5 gives a top of round(7.15)=7 and a
      // bottom of round(5.85)=6, so rounding can pull the bounds closer to the data than the full
      // ten percent.
      int maxY = Math.round(0.0f);
      int minY = Math.round(25.0f);
      int index = 0;
      ChartBean chartBean = new ChartBean();
      chartBean.setCountY(countY);
      List<String> namelist = new ArrayList<>();
      namelist.add("血糖");
      chartBean.setNameList(namelist);
      List<String> xValueList = new ArrayList<>();
      List<Entry> minValue = new ArrayList<>();
      List<Integer> colorList = new ArrayList<>();
      for (BloodSugarBean bloodSugarBean : data)
      {
         // 每一条数据有日期就加到标轴顶点
         if (null != bloodSugarBean)
         {
            if (bloodSugarBean.getMeasureTime().length() >= 10)
            {
               xValueList.add(bloodSugarBean.getMeasureTime().substring(8, 10) + "/" + bloodSugarBean.getMeasureTime().substring(5, 7));
            }

            float value = ConvertUtils.string2float(bloodSugarBean.getBloodSugar(), 0.0f);
            minValue.add(new Entry(index, value));
            maxY = getMaxValue(maxY, ConvertUtils.string2float(bloodSugarBean.getBloodSugar(), 0.0f));
            minY = getMinValue(minY, ConvertUtils.string2float(bloodSugarBean.getBloodSugar(), 0.0f));
            int valueType = BluetoochUtil.getResultType(1, bloodSugarBean.getResult());
            colorList.add(Constants.STATE_COLOR[valueType]);
            index++;
         }
      }
      // 设置更新数据
      chartBean.setxValueList(xValueList);
      List<List<Entry>> ValueList = new ArrayList<>();
      List<List<Integer>> ColorList = new ArrayList<>();
      ValueList.add(minValue);
      ColorList.add(colorList);
      chartBean.setValueList(ValueList);
      chartBean.setColorList(ColorList);
      chartBean.setMaxY(maxY);
      chartBean.setMinY(minY);
      return chartBean;
   }

   private static ChartBean getTemperatureBean(Context context, List<TemperatureBean> data)
   {
      // A reading of 36.5 raises the top from 34 to round(40.15)=40 and lowers the bottom from 42
      // to round(32.85)=33.
      int maxY = Math.round(34.0f);
      int minY = Math.round(42.0f);
      int index = 0;
      ChartBean chartBean = new ChartBean();
      chartBean.setCountY(countY);
      List<String> namelist = new ArrayList<>();
      namelist.add("体温");
      chartBean.setNameList(namelist);
      List<String> xValueList = new ArrayList<>();
      List<Entry> minValue = new ArrayList<>();
      List<Integer> colorList = new ArrayList<>();
      for (TemperatureBean temperatureBean : data)
      {
         // 每一条数据有日期就加到标轴顶点
         if (null != temperatureBean)
         {
            if (temperatureBean.getMeasureTime().length() >= 10)
            {
               xValueList.add(temperatureBean.getMeasureTime().substring(8, 10) + "/" + temperatureBean.getMeasureTime().substring(5, 7));
            }

            float value = ConvertUtils.string2float(temperatureBean.getTemperature(), 0.0f);
            minValue.add(new Entry(index, value));
            maxY = getMaxValue(maxY, ConvertUtils.string2float(temperatureBean.getTemperature(), 0.0f));
            minY = getMinValue(minY, ConvertUtils.string2float(temperatureBean.getTemperature(), 0.0f));
            int valueType = BluetoochUtil.getResultType(1, temperatureBean.getResult());
            colorList.add(Constants.STATE_COLOR[valueType]);
            index++;
         }
      }
      // 设置更新数据
      chartBean.setxValueList(xValueList);
      List<List<Entry>> ValueList = new ArrayList<>();
      List<List<Integer>> ColorList = new ArrayList<>();
      ValueList.add(minValue);
      ColorList.add(colorList);
      chartBean.setValueList(ValueList);
      chartBean.setColorList(ColorList);
      chartBean.setMaxY(maxY);
      chartBean.setMinY(minY);
      return chartBean;
   }

   private static ChartBean getHeartRateBean(Context context, List<HeartRateBean> data)
   {
      // A reading of 72 moves the top from 40 to round(79.2)=79 and the bottom from 200 to
      // round(64.8)=65.
      int maxY = Math.round(40.0f);
      int minY = Math.round(200.0f);
      int index = 0;
      ChartBean chartBean = new ChartBean();
      chartBean.setCountY(countY);
      List<String> namelist = new ArrayList<>();
      namelist.add("脉率");
      chartBean.setNameList(namelist);
      List<String> xValueList = new ArrayList<>();
      List<Entry> minValue = new ArrayList<>();
      List<Integer> colorList = new ArrayList<>();
      for (HeartRateBean heartRateBean : data)
      {
         // 每一条数据有日期就加到标轴顶点
         if (null != heartRateBean)
         {
            if (heartRateBean.getMeasureTime().length() >= 10)
            {
               xValueList.add(heartRateBean.getMeasureTime().substring(8, 10) + "/" + heartRateBean.getMeasureTime().substring(5, 7));
            }

            float value = ConvertUtils.string2float(heartRateBean.getPulseRate(), 0.0f);
            minValue.add(new Entry(index, value));
            maxY = getMaxValue(maxY, ConvertUtils.string2float(heartRateBean.getPulseRate(), 0.0f));
            minY = getMinValue(minY, ConvertUtils.string2float(heartRateBean.getPulseRate(), 0.0f));
            int valueType = BluetoochUtil.getResultType(1, heartRateBean.getResult());
            colorList.add(Constants.STATE_COLOR[valueType]);
            index++;
         }
      }
      // 设置更新数据
      chartBean.setxValueList(xValueList);
      List<List<Entry>> ValueList = new ArrayList<>();
      List<List<Integer>> ColorList = new ArrayList<>();
      ValueList.add(minValue);
      ColorList.add(colorList);
      chartBean.setValueList(ValueList);
      chartBean.setColorList(ColorList);
      chartBean.setMaxY(maxY);
      chartBean.setMinY(minY);
      return chartBean;
   }

   private static ChartBean getWeightBean(Context context, List<WeightBean> data)
   {
      // A reading of 65.4 gives a top of round(71.94)=72 and a bottom of round(58.86)=59.
      int maxY = Math.round(0.0f);
      int minY = Math.round(200.0f);
      int index = 0;
      ChartBean chartBean = new ChartBean();
      chartBean.setCountY(countY);
      List<String> namelist = new ArrayList<>();
      namelist.add("体重");
      chartBean.setNameList(namelist);
      List<String> xValueList = new ArrayList<>();
      List<Entry> minValue = new ArrayList<>();
      List<Integer> colorList = new ArrayList<>();
      for (WeightBean weightBean : data)
      {
         // 每一条数据有日期就加到标轴顶点
         if (null != weightBean)
         {
            if (weightBean.getMeasureTime().length() >= 10)
            {
               xValueList.add(weightBean.getMeasureTime().substring(8, 10) + "/" + weightBean.getMeasureTime().substring(5, 7));
            }

            float value = ConvertUtils.string2float(weightBean.getWeight(), 0.0f);
            minValue.add(new Entry(index, value));
            maxY = getMaxValue(maxY, ConvertUtils.string2float(weightBean.getWeight(), 0.0f));
            minY = getMinValue(minY, ConvertUtils.string2float(weightBean.getWeight(), 0.0f));
            // Weight passes 6 rather than 1 as the first argument when mapping its result to a
            // STATE_COLOR index.
            int valueType = BluetoochUtil.getResultType(6, weightBean.getResult());
            colorList.add(Constants.STATE_COLOR[valueType]);
            index++;
         }
      }
      // 设置更新数据
      chartBean.setxValueList(xValueList);
      List<List<Entry>> ValueList = new ArrayList<>();
      List<List<Integer>> ColorList = new ArrayList<>();
      ValueList.add(minValue);
      ColorList.add(colorList);
      chartBean.setValueList(ValueList);
      chartBean.setColorList(ColorList);
      chartBean.setMaxY(maxY);
      chartBean.setMinY(minY);
      return chartBean;
   }

   // Raises the upper bound to the value plus a MAX_PERCENT margin when the value exceeds it
   private static int getMaxValue(int srcValue, float desValue)
   {
      // The comparison is against the float, so a bound of 7 still counts as smaller than 7.2 and
      // becomes round(7.92)=8.
      if (srcValue < desValue)
      {
         // The new bound replaces the old one outright: with a bound of 132 and a value of 140,
         // the result is round(154.0)=154.
         srcValue = Math.round(desValue + desValue * MAX_PERCENT);
      }
      return srcValue;
   }

   // Lowers the lower bound to the value minus a MIN_PERCENT margin when the value falls below it
   private static int getMinValue(int srcValue, float desValue)
   {
      if (srcValue > desValue)
      {
         // With a bound of 72 and a value of 60, the result is round(54.0)=54. A value of 0 gives
         // a bound of 0 with no margin. For a negative value the margin moves the bound up, since
         // the margin is a fraction of the value itself.
         srcValue = Math.round(desValue - desValue * MIN_PERCENT);
      }
      return srcValue;
   }
}
