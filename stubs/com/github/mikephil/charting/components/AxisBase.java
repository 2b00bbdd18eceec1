// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: its value range, the positions of its labels, their formatter, and whether grid lines
 * and the axis line are drawn.
 */
public abstract class AxisBase extends ComponentBase {
    private static final int DEFAULT_LABEL_COUNT = 6;
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter();

    private ValueFormatter valueFormatter = DEFAULT_FORMATTER;
    private int labelCount = DEFAULT_LABEL_COUNT;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean customMinimum;
    private float axisMinimum;
    private float axisMaximum;
    private float[] labelValues = new float[0];

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** null brings back the default formatter. */
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter == null ? DEFAULT_FORMATTER : formatter;
    }

    /** At most count labels (clamped to 2..25), placed at round steps inside the range. */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels, evenly spread from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    /** Back to the default: at most 6 labels at round steps. */
    public void resetLabelCount() {
        labelCount = DEFAULT_LABEL_COUNT;
        forceLabels = false;
    }

    /** Grid lines run across the content area at each label. */
    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** The axis line runs along the content area's edge on the axis side. */
    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** The lowest value shown: the one set, or else the one last computed from the data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lowest value shown, whatever the data. */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Label positions from the last {@link #calculate} call, in values. */
    public float[] getLabelValues() {
        return labelValues;
    }

    /**
     * Sets the range from the data's extremes, then the label positions. The range reaches pad
     * beyond both extremes plus, above the maximum and (unless a minimum was set) below the
     * minimum, the share space of the data's span; an empty range is widened by 1 each way.
     * Label steps follow the data's span, so padding adds no labels.
     */
    public void calculate(float dataMin, float dataMax, float space, float pad) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = Math.max(dataMax, min);
        float span = max - min;
        float lo = customMinimum ? min : min - pad - span * space;
        float hi = max + pad + span * space;
        if (hi == lo) {
            hi += 1f;
            if (!customMinimum) lo -= 1f;
        }
        axisMinimum = lo;
        axisMaximum = hi;
        computeLabels(span > 0 ? span : hi - lo);
    }

    private void computeLabels(double span) {
        double range = axisMaximum - axisMinimum;
        if (!(range > 0) || Double.isInfinite(range)) {
            labelValues = new float[0];
            return;
        }
        if (forceLabels) {
            labelValues = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                labelValues[i] = (float) (axisMinimum + range * i / (labelCount - 1));
            }
            return;
        }
        // The step is the smallest of 1, 2, 5 or 10 times a power of ten that keeps the count
        // within the data's span.
        double raw = span / (labelCount - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double step = (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(axisMinimum / step) * step;
        int count = (int) Math.floor((axisMaximum - first) / step + 1e-6) + 1;
        labelValues = new float[Math.max(count, 0)];
        for (int i = 0; i < labelValues.length; i++) {
            double v = first + i * step;
            labelValues[i] = Math.abs(v) < step * 1e-6 ? 0f : (float) v;
        }
    }
}
