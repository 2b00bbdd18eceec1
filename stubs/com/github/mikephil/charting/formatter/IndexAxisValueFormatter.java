// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/**
 * Labels whole-number positions by index into a list: value 0 shows the first string, 1 the
 * second. Positions between whole numbers or outside the list show nothing.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length || Math.abs(value - index) > 0.01f) return "";
        return values[index];
    }
}
