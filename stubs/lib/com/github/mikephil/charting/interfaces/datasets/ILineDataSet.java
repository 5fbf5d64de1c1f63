// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.interfaces.datasets.ILineDataSet): a line's points and looks.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
