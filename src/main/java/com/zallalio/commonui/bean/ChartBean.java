/*
 * Plain mutable holder filled by setters and read by chart code; it checks nothing, so each list
 * stays null and each int stays 0 until set.
 */
package com.zallalio.commonui.bean;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * 折线图数据：每条线的点、颜色与名称，x 轴标签，y 轴范围与刻度数
 */
public class ChartBean {

    private List<List<Entry>> valueList;
    private List<List<Integer>> colorList;
    private List<String> nameList;
    /**
     * Labels are read by index: MyXAxisValueFormatter shows the entry at the rounded x value and
     * blank text outside the list.
     */
    private List<String> xValueList;
    /**
     * The y-axis top, bottom and tick count are kept as given; nothing here relates them to the
     * points in valueList.
     */
    private int maxY;
    private int minY;
    private int countY;

    public List<List<Entry>> getValueList() {
        return valueList;
    }

    public void setValueList(List<List<Entry>> valueList) {
        this.valueList = valueList;
    }

    public List<List<Integer>> getColorList() {
        return colorList;
    }

    public void setColorList(List<List<Integer>> colorList) {
        this.colorList = colorList;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public List<String> getxValueList() {
        return xValueList;
    }

    public void setxValueList(List<String> xValueList) {
        this.xValueList = xValueList;
    }

    public int getMaxY() {
        return maxY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public int getMinY() {
        return minY;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public int getCountY() {
        return countY;
    }

    public void setCountY(int countY) {
        this.countY = countY;
    }
}
