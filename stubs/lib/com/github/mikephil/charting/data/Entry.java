// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.Entry): one point.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
