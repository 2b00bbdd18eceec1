// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The content area of a chart: the rectangle, in view pixels, that the data is drawn in. */
public class ViewPortHandler {
    /** Float rounding slack for the bounds checks, in pixels. */
    private static final float SLACK = 0.01f;
    private final RectF content = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return content;
    }

    /** Whether pixel x is not left of the content area. */
    public boolean isInBoundsLeft(float x) {
        return x >= content.left - SLACK;
    }

    /** Whether pixel x is not right of the content area. */
    public boolean isInBoundsRight(float x) {
        return x <= content.right + SLACK;
    }
}
