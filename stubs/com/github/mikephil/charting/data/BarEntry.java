// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.data;

/**
 * One bar at position x. A stacked bar holds several values drawn on top of each other (positive
 * ones upwards from 0, negative ones downwards); its y is their sum.
 */
public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** A stacked bar; for example BarEntry(0f, floatArrayOf(3f, 2f)) is a bar of 5 in two parts. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    /** Replaces the stacked values; y becomes their sum. */
    public void setVals(float[] vals) {
        yVals = vals;
        setY(sum(vals));
    }

    /** The sum of the negative stacked values (or y, if it is a negative plain bar); at most 0. */
    public float getNegativeSum() {
        if (yVals == null) return Math.min(getY(), 0f);
        float s = 0f;
        for (float v : yVals) if (v < 0) s += v;
        return s;
    }

    /** The sum of the positive stacked values (or y, if it is a positive plain bar); at least 0. */
    public float getPositiveSum() {
        if (yVals == null) return Math.max(getY(), 0f);
        float s = 0f;
        for (float v : yVals) if (v > 0) s += v;
        return s;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }
}
