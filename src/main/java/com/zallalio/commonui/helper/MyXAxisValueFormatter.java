/*
 * Turns a chart's float x value into a label taken from a list of strings.
 */
package com.zallalio.commonui.helper;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * x 轴标签：第 i 个点显示 xValueList 的第 i 项
 */
public class MyXAxisValueFormatter extends ValueFormatter {

    private final List<String> xValueList;

    public MyXAxisValueFormatter(List<String> xValueList) {
        this.xValueList = xValueList;
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounding absorbs float drift, so 1.9999 gives index 2; an index of -1 or of the list
        // size gives an empty label.
        int index = Math.round(value);
        return index >= 0 && index < xValueList.size() ? xValueList.get(index) : "";
    }
}
