// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** Bars (plain or stacked) at their x positions, with their values written at the bar ends. */
public class BarChart extends BarLineChartBase<BarData> {
    private final BarChartRenderer renderer;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Values go just outside the bar ends (true) or just inside them (false). */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    /** No caller turns bar shadows on, so they are always off. */
    public boolean isDrawBarShadowEnabled() {
        return false;
    }

    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas c) {
        // Bars stop at the content area's edges, for example below an axis minimum above 0.
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        renderer.drawData(c);
        c.restore();
        renderer.drawValues(c);
    }
}
