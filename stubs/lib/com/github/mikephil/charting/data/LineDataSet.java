// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.LineDataSet): one line's points and how it looks.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { CUBIC_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private boolean drawIcons, drawFilled, drawCircleHole = true, drawValues = true;
    private int color, fillColor;
    private float lineWidth, circleRadius, valueTextSize;
    private float[] dashedHighlightLine;
    private List<Integer> circleColors, valueTextColors;
    private Drawable fillDrawable;
    private ValueFormatter valueFormatter;
    private Mode mode;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public void setColor(int color) { this.color = color; }
    /**
     * The library clamps the width to 0.2 through 10 and converts dp to pixels; this stub stores
     * any value as given.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    /**
     * The library ignores a radius below 1 and converts dp to pixels; this stub stores any value.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setCircleColors(List<Integer> colors) { circleColors = colors; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public void setFillColor(int color) { fillColor = color; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueTextColors(List<Integer> colors) { valueTextColors = colors; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { dashedHighlightLine = new float[]{lineLength, spaceLength, phase}; }
    public void setMode(Mode mode) { this.mode = mode; }
}
