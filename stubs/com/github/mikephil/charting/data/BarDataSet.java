// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars, coloured by entry index (or, for stacked bars, by stack part). */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** No caller changes it: black. */
    @Override
    public int getBarBorderColor() {
        return Color.BLACK;
    }

    /** No caller changes it: light grey. */
    @Override
    public int getBarShadowColor() {
        return Color.rgb(215, 215, 215);
    }
}
