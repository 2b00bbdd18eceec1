// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A chart on an x axis and two y axes. Each draw computes the axes' ranges from the data (y gets
 * 10% room above and below, except below a set minimum), leaves room for the enabled axes'
 * labels, then draws grid, axis lines, data and labels. It has no zoom or drag gestures.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private static final float Y_SPACE = 0.1f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer leftTransformer = new Transformer(mViewPortHandler);
    private final Transformer rightTransformer = new Transformer(mViewPortHandler);
    private boolean drawGridBackground;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Maps values plotted against the given y axis to pixels (valid once the chart has drawn). */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    /** There are no zoom gestures here, so this has nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** There are no scale gestures here, so this has nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Fills the content area light grey behind the grid. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The x room added on each side of the outermost entries (half a bar for bar charts). */
    protected abstract float xSpace();

    /** Draws the data sets and their values; the transformers are ready. */
    protected abstract void drawData(Canvas c);

    @Override
    protected void collectLegendItems(List<Integer> colors, List<String> labels) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel().isEmpty()) continue;
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas c, RectF area) {
        computeRanges();
        float gap = Utils.convertDpToPixel(4f);
        RectF content = new RectF(area);
        if (axisLeft.isEnabled()) content.left += widestYLabel(axisLeft) + gap;
        if (axisRight.isEnabled()) content.right -= widestYLabel(axisRight) + gap;
        float xBand = 0f;
        if (xAxis.isEnabled()) {
            // Room for the labels' height, and for half the widest one beside each edge.
            float[] size = xLabelSize();
            xBand = size[1];
            content.left = Math.max(content.left, area.left + size[0] / 2f);
            content.right = Math.min(content.right, area.right - size[0] / 2f);
        }
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xBand > 0) {
            if (xBottom) content.bottom -= xBand + gap;
            else content.top += xBand + gap;
        }
        if (content.width() <= 0 || content.height() <= 0) return;
        mViewPortHandler.setContentRect(content.left, content.top, content.right, content.bottom);
        leftTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(),
                axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
        rightTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(),
                axisRight.getAxisMinimum(), axisRight.getAxisMaximum());

        if (drawGridBackground) c.drawRect(content, backgroundPaint);
        drawYAxis(c, axisLeft, leftTransformer, content, gap);
        drawYAxis(c, axisRight, rightTransformer, content, gap);
        drawXAxis(c, content, xBottom ? content.bottom + gap : content.top - gap - xBand, xBand, xBottom);
        drawData(c);
    }

    /**
     * x spans all entries plus xSpace each side; y spans the lowest to the highest value (a
     * stacked bar's negative and positive sums). Every data set plots against the left axis and
     * the right axis shows the same values, so both y axes get the same data range.
     */
    private void computeRanges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float low = e.getY(), high = e.getY();
                if (e instanceof BarEntry b && b.getYVals() != null && b.getYVals().length > 1) {
                    low = b.getNegativeSum();
                    high = b.getPositiveSum();
                }
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, low);
                yMax = Math.max(yMax, high);
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
        xAxis.calculate(xMin, xMax, 0f, xSpace());
        axisLeft.calculate(yMin, yMax, Y_SPACE, 0f);
        axisRight.calculate(yMin, yMax, Y_SPACE, 0f);
    }

    private float widestYLabel(YAxis axis) {
        axis.applyTextStyle(labelPaint);
        float w = 0f;
        for (float v : axis.getLabelValues()) {
            w = Math.max(w, labelPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return w;
    }

    /** The width and height the widest x label takes once turned by the rotation angle. */
    private float[] xLabelSize() {
        xAxis.applyTextStyle(labelPaint);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        double a = Math.toRadians(xAxis.getLabelRotationAngle());
        float h = fm.descent - fm.ascent, width = 0f, band = 0f;
        for (float v : xAxis.getLabelValues()) {
            String text = xAxis.getValueFormatter().getFormattedValue(v);
            if (text == null || text.isEmpty()) continue;
            float w = labelPaint.measureText(text);
            width = Math.max(width, (float) (Math.abs(w * Math.cos(a)) + Math.abs(h * Math.sin(a))));
            band = Math.max(band, (float) (Math.abs(w * Math.sin(a)) + Math.abs(h * Math.cos(a))));
        }
        return new float[] {width, band};
    }

    private void applyLineStyle() {
        linePaint.setColor(Color.rgb(200, 200, 200));
        linePaint.setStrokeWidth(Utils.convertDpToPixel(0.7f));
    }

    private void drawYAxis(Canvas c, YAxis axis, Transformer trans, RectF content, float gap) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        applyLineStyle();
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            c.drawLine(x, content.top, x, content.bottom, linePaint);
        }
        axis.applyTextStyle(labelPaint);
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        for (float v : axis.getLabelValues()) {
            float py = trans.yToPixel(v);
            if (axis.isDrawGridLinesEnabled()) c.drawLine(content.left, py, content.right, py, linePaint);
            c.drawText(axis.getValueFormatter().getFormattedValue(v),
                    left ? content.left - gap : content.right + gap,
                    py - (fm.ascent + fm.descent) / 2f, labelPaint);
        }
    }

    /** Draws the x axis line, grid and labels; labels are centred in the band at bandTop. */
    private void drawXAxis(Canvas c, RectF content, float bandTop, float band, boolean bottom) {
        if (!xAxis.isEnabled()) return;
        applyLineStyle();
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            c.drawLine(content.left, y, content.right, y, linePaint);
        }
        xAxis.applyTextStyle(labelPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        for (float v : xAxis.getLabelValues()) {
            float px = leftTransformer.xToPixel(v);
            if (!mViewPortHandler.isInBoundsLeft(px) || !mViewPortHandler.isInBoundsRight(px)) continue;
            if (xAxis.isDrawGridLinesEnabled()) c.drawLine(px, content.top, px, content.bottom, linePaint);
            String text = xAxis.getValueFormatter().getFormattedValue(v);
            if (text == null || text.isEmpty()) continue;
            c.save();
            c.translate(px, bandTop + band / 2f);
            c.rotate(xAxis.getLabelRotationAngle());
            c.drawText(text, 0f, -(fm.ascent + fm.descent) / 2f, labelPaint);
            c.restore();
        }
    }
}
