// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.components;

/** A vertical axis of bar and line charts, on the left or right of the content area. */
public class YAxis extends AxisBase {
    /** Which y axis a data set's values are plotted against. */
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
