// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Pie slices and how their texts are placed. Sizes (slice space, selection shift, line width) are
 * in dp; the value-line lengths and offset are fractions of the pie's radius.
 */
public class PieDataSet extends DataSet<PieEntry> {
    /** Whether a text is drawn on its slice or outside the pie at the end of a value line. */
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float sliceSpace;
    private float selectionShift = 12f;
    private boolean highlightEnabled = true;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private float valueLineWidth = 1f;
    private float valueLinePart1OffsetPercentage = 0.75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private boolean valueLineVariableLength = true;
    private boolean usingSliceColorAsValueLineColor;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** The gap between neighbouring slices at the rim. */
    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    /** How far a tapped (highlighted) slice moves out. */
    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    /** Whether tapping a slice highlights it. */
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** Where entry labels go. */
    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    public void setXValuePosition(ValuePosition position) {
        xValuePosition = position;
    }

    /** Where values go. */
    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public float getValueLineWidth() {
        return valueLineWidth;
    }

    public void setValueLineWidth(float width) {
        valueLineWidth = width;
    }

    /** Where a value line starts, as a fraction of the radius from the centre (0.7 = 70%). */
    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1OffsetPercentage(float fraction) {
        valueLinePart1OffsetPercentage = fraction;
    }

    /** How far past the rim the line's first (outward) part reaches, as a fraction of the radius. */
    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart1Length(float fraction) {
        valueLinePart1Length = fraction;
    }

    /** The length of the line's second (horizontal) part, as a fraction of the radius. */
    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLinePart2Length(float fraction) {
        valueLinePart2Length = fraction;
    }

    /**
     * With variable length each line's horizontal part is part-2 long from where its first part
     * ends; without, all horizontal parts end in one column on each side, so texts line up.
     */
    public boolean isValueLineVariableLength() {
        return valueLineVariableLength;
    }

    public void setValueLineVariableLength(boolean variable) {
        valueLineVariableLength = variable;
    }

    /** Value lines take their slice's colour instead of black. */
    public boolean isUsingSliceColorAsValueLineColor() {
        return usingSliceColorAsValueLineColor;
    }

    public void setUsingSliceColorAsValueLineColor(boolean use) {
        usingSliceColorAsValueLineColor = use;
    }
}
