// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/** What charts read from any data set: its entries, label, colours and value text style. */
public interface IDataSet<E extends Entry> {
    int getEntryCount();

    E getEntryForIndex(int index);

    String getLabel();

    /** The first colour. */
    int getColor();

    /** The colour for index, cycling through the colours. */
    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();

    int getValueTextColor();

    /** In dp. */
    float getValueTextSize();

    Typeface getValueTypeface();
}
