// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.AxisBase): an axis's settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true, drawLabels = true, drawAxisLine = true, granularityEnabled, drawLimitLinesBehindData;
    protected int gridColor, labelCount = 6;
    protected float granularity = 1f, axisMinimum, axisMaximum;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setGridColor(int color) { gridColor = color; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    /**
     * Unlike the library, this stub does not also turn granularity on.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    /**
     * Unlike the library, this stub does not clamp the count to 2 through 25.
     */
    public void setLabelCount(int count) { labelCount = count; }
    public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }
}
