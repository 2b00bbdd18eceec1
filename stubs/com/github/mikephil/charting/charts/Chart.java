// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view: it draws its data when it has some, with a legend along the bottom and a
 * description in the bottom-right corner. Subclasses draw the data in the area left above the
 * legend.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private boolean touchEnabled = true;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Ranges and layout are worked out from the data on every draw, so this only asks for one. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Whether the chart reacts to touches (only pies do: a tap highlights a slice). */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    protected boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** Adds a colour and a label per legend item; items with an empty label are left out. */
    protected abstract void collectLegendItems(List<Integer> colors, List<String> labels);

    /** Draws the data inside area. */
    protected abstract void drawChart(Canvas c, RectF area);

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null) return;
        float pad = Utils.convertDpToPixel(5f);
        RectF area = new RectF(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (legend.isEnabled()) collectLegendItems(colors, labels);
        float legendHeight = layoutLegend(null, colors, labels, area);
        float legendTop = area.bottom - legendHeight;
        if (legendHeight > 0) area.bottom = legendTop - pad;
        drawChart(c, area);
        if (legendHeight > 0) layoutLegend(c, colors, labels, new RectF(area.left, legendTop, area.right, 0));
        drawDescription(c, pad);
    }

    /**
     * Lays the legend out in rows from box's top-left, wrapping at its right edge, and returns
     * the height used; draws it too when c is not null.
     */
    private float layoutLegend(Canvas c, List<Integer> colors, List<String> labels, RectF box) {
        if (labels.isEmpty()) return 0f;
        legend.applyTextStyle(textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float form = Utils.convertDpToPixel(8f);
        float formGap = Utils.convertDpToPixel(4f);
        float itemGap = Utils.convertDpToPixel(12f);
        float rowHeight = Math.max(form, fm.descent - fm.ascent) + Utils.convertDpToPixel(3f);
        float x = box.left, y = box.top;
        for (int i = 0; i < labels.size(); i++) {
            float w = form + formGap + textPaint.measureText(labels.get(i));
            if (x > box.left && x + w > box.right) {
                x = box.left;
                y += rowHeight;
            }
            if (c != null) {
                float mid = y + rowHeight / 2f;
                formPaint.setColor(colors.get(i));
                c.drawRect(x, mid - form / 2f, x + form, mid + form / 2f, formPaint);
                c.drawText(labels.get(i), x + form + formGap, mid - (fm.ascent + fm.descent) / 2f, textPaint);
            }
            x += w + itemGap;
        }
        return y + rowHeight - box.top;
    }

    private void drawDescription(Canvas c, float pad) {
        String text = description.getText();
        if (!description.isEnabled() || text == null || text.isEmpty()) return;
        description.applyTextStyle(textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(text, getWidth() - getPaddingRight() - pad,
                getHeight() - getPaddingBottom() - pad - textPaint.getFontMetrics().descent, textPaint);
    }
}
