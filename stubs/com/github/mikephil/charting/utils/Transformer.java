// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Maps chart values to view pixels: the x range [xMin, xMax] spans the content area's width and
 * the y range [yMin, yMax] its height, with larger y higher up.
 */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges; an empty range is treated as one unit wide. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax > xMin ? xMax - xMin : 1f;
        this.yMin = yMin;
        this.yRange = yMax > yMin ? yMax - yMin : 1f;
    }

    public float xToPixel(float x) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xMin) / xRange * c.width();
    }

    public float yToPixel(float y) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - yMin) / yRange * c.height();
    }

    /** Converts a rectangle given in values to pixels, in place; the result is sorted (top above bottom). */
    public void rectValueToPixel(RectF r) {
        float l = xToPixel(r.left), rt = xToPixel(r.right);
        float t = yToPixel(r.top), b = yToPixel(r.bottom);
        r.set(Math.min(l, rt), Math.min(t, b), Math.max(l, rt), Math.max(t, b));
    }
}
