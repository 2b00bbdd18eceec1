// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Turns a value into the text drawn for it, for axis labels and value labels. By default: grouped
 * thousands and at most one decimal, e.g. 1234.56 gives "1,234.6". Subclasses override
 * getFormattedValue.
 */
public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.#");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
