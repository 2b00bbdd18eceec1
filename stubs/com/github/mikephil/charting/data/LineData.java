// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.data;

import java.util.Arrays;

/** Line data sets. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
