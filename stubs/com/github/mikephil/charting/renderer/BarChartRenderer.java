// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws a bar chart's bars and their value labels. A plain bar spans the data's bar width around
 * its x, from 0 to y, in its entry's colour; a stacked bar draws each part in its part's colour.
 * Subclasses may replace drawDataSet to shape bars differently.
 */
public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    /** Fills bars. */
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Outlines bars, for subclasses that draw borders. */
    protected final Paint mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scratch rectangle for the bar being drawn. */
    protected final RectF mBarRect = new RectF();

    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter valueFormatter = new ValueFormatter();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draws every data set's bars, in order. */
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) return;
        List<IBarDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) drawDataSet(c, sets.get(i), i);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float half = mChart.getData().getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        int count = (int) Math.min(Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX()),
                dataSet.getEntryCount());
        for (int i = 0; i < count; i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            float[] vals = e.getYVals();
            if (vals == null || vals.length < 2) {
                drawBar(c, trans, e.getX(), half, e.getY() * phaseY, 0f, dataSet.getColor(i));
                continue;
            }
            // Positive parts stack upwards from 0 and negative ones downwards.
            float pos = 0f, neg = 0f;
            for (int k = 0; k < vals.length; k++) {
                float from = vals[k] >= 0 ? pos : neg;
                float to = from + vals[k];
                if (vals[k] >= 0) pos = to; else neg = to;
                drawBar(c, trans, e.getX(), half, to * phaseY, from * phaseY, dataSet.getColor(k));
            }
        }
    }

    private void drawBar(Canvas c, Transformer trans, float x, float half, float top, float bottom,
                         int color) {
        mBarRect.set(x - half, top, x + half, bottom);
        trans.rectValueToPixel(mBarRect);
        if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)
                || !mViewPortHandler.isInBoundsRight(mBarRect.left)) return;
        mRenderPaint.setColor(color);
        c.drawRect(mBarRect, mRenderPaint);
    }

    /**
     * Writes each bar's y (a stacked bar's sum) at its end: just outside the bar when values go
     * above bars, else just inside. Bars of negative y mirror this downwards.
     */
    public void drawValues(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) return;
        float gap = Utils.convertDpToPixel(4.5f);
        boolean above = mChart.isDrawValueAboveBarEnabled();
        for (IBarDataSet set : data.getDataSets()) {
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            valuePaint.setColor(set.getValueTextColor());
            valuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            valuePaint.setTypeface(set.getValueTypeface());
            Paint.FontMetrics fm = valuePaint.getFontMetrics();
            int count = (int) Math.min(Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()),
                    set.getEntryCount());
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float px = trans.xToPixel(e.getX());
                if (!mViewPortHandler.isInBoundsLeft(px) || !mViewPortHandler.isInBoundsRight(px)) {
                    continue;
                }
                float y = e.getY();
                // A stacked bar ends at the top of its positive parts (or bottom of its negative ones).
                float end = trans.yToPixel((y >= 0 ? e.getPositiveSum() : e.getNegativeSum())
                        * mAnimator.getPhaseY());
                boolean up = y >= 0;
                // Baselines: text above a point ends gap above it; text below starts gap below it.
                float baseline = (up == above) ? end - gap - fm.descent : end + gap - fm.ascent;
                c.drawText(valueFormatter.getFormattedValue(y), px, baseline, valuePaint);
            }
        }
    }
}
