// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A data set of bars, as bar renderers read it. */
public interface IBarDataSet extends IDataSet<BarEntry> {
    int getBarBorderColor();

    int getBarShadowColor();
}
