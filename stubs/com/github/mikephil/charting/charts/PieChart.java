// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A pie (or, with the hole, a ring) with one slice per entry, sized by its share of the total,
 * clockwise from the top. Each slice shows its label and value, on the slice or outside at the
 * end of a value line, as its data set says; the centre text sits in the hole. A tap highlights
 * a slice by moving it out. Text sizes are in dp.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean usePercentValues;
    private float entryLabelTextSize = 10f;
    private Typeface entryLabelTypeface;
    private int entryLabelColor = Color.WHITE;
    private int highlighted = -1;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter valueFormatter = new ValueFormatter();
    private final DecimalFormat percentFormat = new DecimalFormat("#,##0.0");
    // Geometry of the last draw, for finding the tapped slice.
    private float centerX, centerY, radius, holeRadius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setData(PieData data) {
        highlighted = -1;
        super.setData(data);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** The hole's radius in percent of the pie's. */
    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Drawn centred in the middle; "\n" starts a new line. */
    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Values show as their percentage of the total, e.g. "25.0 %", instead of the raw value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    @Override
    protected void collectLegendItems(List<Integer> colors, List<String> labels) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            colors.add(set.getColor(i));
            labels.add(label);
        }
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.max(set.getEntryForIndex(i).getY(), 0f);
        return sum;
    }

    private String valueText(float value, float total) {
        // Here the " %" sign is always added and values are formatted by this chart's own
        // formatter, whereas MPAndroidChart passes the percentage to the data's formatter, so only
        // a percent formatter adds the sign.
        return usePercentValues ? percentFormat.format(value / total * 100f) + " %"
                : valueFormatter.getFormattedValue(value);
    }

    private void labelStyle() {
        textPaint.setTypeface(entryLabelTypeface);
        textPaint.setTextSize(Utils.convertDpToPixel(entryLabelTextSize));
        textPaint.setColor(entryLabelColor);
    }

    private void valueStyle(PieDataSet set) {
        textPaint.setTypeface(set.getValueTypeface());
        textPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
    }

    @Override
    protected void drawChart(Canvas c, RectF area) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        boolean labelsOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean valuesOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = set.isHighlightEnabled() ? Utils.convertDpToPixel(set.getSelectionShift()) : 0f;
        centerX = area.centerX();
        centerY = area.centerY();
        float half = Math.min(area.width(), area.height()) / 2f - shift;
        radius = half;
        if ((labelsOut || valuesOut) && total > 0) {
            // Room around the pie for the value lines and the widest outside text.
            float textW = 0f, textH = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                if (labelsOut && e.getLabel() != null) {
                    labelStyle();
                    textW = Math.max(textW, textPaint.measureText(e.getLabel()));
                    textH = Math.max(textH, textPaint.getFontSpacing());
                }
                if (valuesOut) {
                    valueStyle(set);
                    textW = Math.max(textW, textPaint.measureText(valueText(e.getY(), total)));
                    textH = Math.max(textH, textPaint.getFontSpacing());
                }
            }
            float p1 = set.getValueLinePart1Length(), p2 = set.getValueLinePart2Length();
            radius = Math.min((area.width() / 2f - shift - textW) / (1f + p1 + p2),
                    (area.height() / 2f - shift - textH / 2f) / (1f + p1));
            radius = Math.max(radius, half * 0.3f);
        }
        if (radius <= 0) return;
        holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;

        float space = set.getEntryCount() > 1 ? Utils.convertDpToPixel(set.getSliceSpace()) : 0f;
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total > 0 ? Math.max(set.getEntryForIndex(i).getY(), 0f) / total * 360f : 0f;
            if (sweep > 0) drawSlice(c, set.getColor(i), angle, sweep, i == highlighted ? shift : 0f, space);
            angle += sweep;
        }
        // Only the solid hole is drawn, whereas MPAndroidChart by default also draws a
        // half-transparent ring just outside the hole.
        if (drawHole) {
            slicePaint.setColor(holeColor);
            c.drawCircle(centerX, centerY, holeRadius, slicePaint);
        }
        if (total > 0) drawTexts(c, set, total, labelsOut, valuesOut);
        drawCenterText(c);
    }

    /** A slice moved out by offset along its middle, with an angular gap making space at the rim. */
    private void drawSlice(Canvas c, int color, float start, float sweep, float offset, float space) {
        double mid = Math.toRadians(start + sweep / 2f);
        float cx = centerX + (float) Math.cos(mid) * offset, cy = centerY + (float) Math.sin(mid) * offset;
        slicePaint.setColor(color);
        if (sweep >= 360f) {
            c.drawCircle(cx, cy, radius, slicePaint);
            return;
        }
        float gap = (float) Math.toDegrees(space / radius);
        if (sweep - gap <= 0) return;
        Path path = new Path();
        path.moveTo(cx, cy);
        path.arcTo(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), start + gap / 2f, sweep - gap);
        path.close();
        c.drawPath(path, slicePaint);
    }

    private void drawTexts(Canvas c, PieDataSet set, float total, boolean labelsOut, boolean valuesOut) {
        float p1 = set.getValueLinePart1Length(), p2 = set.getValueLinePart2Length();
        float textGap = Utils.convertDpToPixel(2f);
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.max(e.getY(), 0f) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0) continue;
            float dx = (float) Math.cos(mid), dy = (float) Math.sin(mid);
            float r = radius + (i == highlighted && set.isHighlightEnabled()
                    ? Utils.convertDpToPixel(set.getSelectionShift()) : 0f);
            String label = e.getLabel() == null || e.getLabel().isEmpty() ? null : e.getLabel();
            String value = valueText(e.getY(), total);

            // On the slice: label over value, centred midway across the ring (or at 70% radius).
            List<Boolean> inside = new ArrayList<>();
            if (label != null && !labelsOut) inside.add(true);
            if (!valuesOut) inside.add(false);
            float rIn = drawHole ? (r + holeRadius) / 2f : r * 0.7f;
            drawLines(c, set, inside, label, value, centerX + dx * rIn, centerY + dy * rIn, Paint.Align.CENTER);

            List<Boolean> outside = new ArrayList<>();
            if (label != null && labelsOut) outside.add(true);
            if (valuesOut) outside.add(false);
            if (outside.isEmpty()) continue;
            // Value line: outwards from part-1 offset to part-1 length past the rim, then sideways.
            boolean right = dx >= 0;
            float x0 = centerX + dx * r * set.getValueLinePart1OffsetPercentage();
            float y0 = centerY + dy * r * set.getValueLinePart1OffsetPercentage();
            float x1 = centerX + dx * r * (1f + p1), y1 = centerY + dy * r * (1f + p1);
            float x2 = set.isValueLineVariableLength()
                    ? x1 + (right ? 1 : -1) * r * p2
                    : centerX + (right ? 1 : -1) * r * (1f + p1 + p2);
            if (set.getValueLineWidth() > 0) {
                linePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
                Path line = new Path();
                line.moveTo(x0, y0);
                line.lineTo(x1, y1);
                line.lineTo(x2, y1);
                c.drawPath(line, linePaint);
            }
            drawLines(c, set, outside, label, value, x2 + (right ? textGap : -textGap), y1,
                    right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        }
    }

    /** Draws the chosen texts (true: label, false: value) as lines vertically centred on y. */
    private void drawLines(Canvas c, PieDataSet set, List<Boolean> which, String label, String value,
                           float x, float y, Paint.Align align) {
        float height = 0f;
        for (boolean isLabel : which) {
            if (isLabel) labelStyle(); else valueStyle(set);
            height += textPaint.getFontSpacing();
        }
        float top = y - height / 2f;
        for (boolean isLabel : which) {
            if (isLabel) labelStyle(); else valueStyle(set);
            textPaint.setTextAlign(align);
            c.drawText(isLabel ? label : value, x, top - textPaint.getFontMetrics().ascent, textPaint);
            top += textPaint.getFontSpacing();
        }
    }

    private void drawCenterText(Canvas c) {
        if (!drawCenterText || centerText.length() == 0) return;
        textPaint.setTypeface(null);
        textPaint.setTextSize(Utils.convertDpToPixel(centerTextSize));
        textPaint.setColor(centerTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String[] lines = centerText.toString().split("\n");
        float spacing = textPaint.getFontSpacing();
        float top = centerY - spacing * lines.length / 2f;
        for (String line : lines) {
            c.drawText(line, centerX, top - textPaint.getFontMetrics().ascent, textPaint);
            top += spacing;
        }
    }

    /** The slice at a view point, or -1 outside the ring. */
    private int sliceAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        double dist = Math.hypot(x - centerX, y - centerY);
        if (total <= 0 || dist > radius || dist < holeRadius) return -1;
        double fromTop = (Math.toDegrees(Math.atan2(y - centerY, x - centerX)) + 90 + 360) % 360;
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += Math.max(set.getEntryForIndex(i).getY(), 0f) / total * 360f;
            if (fromTop < angle) return i;
        }
        return -1;
    }

    /** A tap highlights the slice under it, or clears the highlight when on it again or off the pie. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap is handled, so dragging never turns the pie, whereas in
        // MPAndroidChart rotating the pie by touch is on by default.
        if (!isTouchEnabled() || mData == null || !mData.getDataSet().isHighlightEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int i = sliceAt(event.getX(), event.getY());
            highlighted = i == highlighted ? -1 : i;
            invalidate();
            performClick();
        }
        return true;
    }
}
