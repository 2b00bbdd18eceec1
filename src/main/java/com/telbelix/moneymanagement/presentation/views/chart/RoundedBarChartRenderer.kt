/*
 * Replaces MPAndroidChart's bar drawing with rounded rectangles. For each data set it draws, the
 * renderer builds every bar's rectangle in chart value space and converts it to pixels with the
 * axis transformer. It then draws an optional shadow and the bar, using paints and a rectangle
 * buffer inherited from BarChartRenderer. Each bar is one x unit wide, centred on the entry's x,
 * and the animation phases control both how many bars appear and how tall they are.
 */
package com.telbelix.moneymanagement.presentation.views.chart

import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.min

class RoundedBarChartRenderer(
    barChart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(barChart, animator, viewPortHandler) {

    /**
     * The corner radius is in pixels and is used for both the x and y corner radii.
     */
    private val radius = 20f
    private val mBarShadowRectBuffer = RectF()

    public override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(0f)
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        // Only the share of entries given by the animation phase is drawn
        val count = min(ceil(dataSet.entryCount * phaseX).toInt(), dataSet.entryCount)
        // With 10 entries and phaseX 0.35, ceil(3.5) gives 4 bars drawn.
        for (i in 0 until count) {
            val entry = dataSet.getEntryForIndex(i) as BarEntry
            // The inherited rectangle is overwritten for every entry, not allocated anew.
            val mBarRect = mBarRect
            val x = entry.x
            // The bar spans x ± 0.5, whatever bar width is configured on the chart data.
            mBarRect.left = x - 0.5f
            mBarRect.right = x + 0.5f
            // The bar grows upward from the zero line as phaseY rises from 0 to 1.
            mBarRect.top = entry.y * phaseY
            mBarRect.bottom = 0F
            // Converts the rectangle in place from value space to pixels.
            trans.rectValueToPixel(mBarRect)
            if (mViewPortHandler.isInBoundsLeft(mBarRect.right)) {
                if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) {
                    // Ending the whole data set at the first bar past the right edge relies on
                    // entries being sorted by ascending x.
                    return
                }
                if (mChart.isDrawBarShadowEnabled) {
                    mRenderPaint.color = dataSet.barShadowColor
                    // The shadow uses the bar's own rectangle and is drawn first, so the bar
                    // paints over it.
                    c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
                }
                mRenderPaint.color = dataSet.getColor(i)
                c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
            }
        }
    }
}
