// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.listener.OnChartValueSelectedListener). Nothing here selects a value, so it has no call.
package com.github.mikephil.charting.listener;

public interface OnChartValueSelectedListener {
}
