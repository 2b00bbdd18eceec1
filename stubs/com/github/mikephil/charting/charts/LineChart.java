// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/** Lines through each data set's entries, a ringed dot on each entry and its value above it. */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter valueFormatter = new ValueFormatter();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas c) {
        for (LineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            float[] px = new float[n], py = new float[n];
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                px[i] = trans.xToPixel(e.getX());
                // Only the vertical animation phase is applied here; MPAndroidChart's horizontal
                // phase, which draws the line in from the left, has no effect on this stub.
                py[i] = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
                if (i == 0) path.moveTo(px[i], py[i]);
                else path.lineTo(px[i], py[i]);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(path, linePaint);

            float r = Utils.convertDpToPixel(set.getCircleRadius());
            valuePaint.setColor(set.getValueTextColor());
            valuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            valuePaint.setTypeface(set.getValueTypeface());
            float lift = r + Utils.convertDpToPixel(3f) + valuePaint.getFontMetrics().descent;
            // Every entry of every data set gets a ringed dot and its value here, whereas
            // MPAndroidChart skips hidden data sets and lets each one turn circles, circle holes
            // and values off.
            for (int i = 0; i < n; i++) {
                dotPaint.setColor(set.getCircleColor());
                c.drawCircle(px[i], py[i], r, dotPaint);
                dotPaint.setColor(set.getCircleHoleColor());
                c.drawCircle(px[i], py[i], r / 2f, dotPaint);
                c.drawText(valueFormatter.getFormattedValue(set.getEntryForIndex(i).getY()),
                        px[i], py[i] - lift, valuePaint);
            }
        }
    }
}
