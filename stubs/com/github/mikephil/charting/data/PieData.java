// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.data;

import java.util.List;

/** The one data set of a pie. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(List.of(dataSet));
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
