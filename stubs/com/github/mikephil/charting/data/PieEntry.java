// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.data;

/** One pie slice: its value (held as y) and its label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
