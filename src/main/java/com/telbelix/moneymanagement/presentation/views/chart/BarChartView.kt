/*
 * Draws a list of values as blue bars that fill the view's full width, with each bar's height
 * scaled so the largest value reaches the top of the view. setData replaces the list and
 * invalidates, which leads to a redraw through onDraw; an empty list draws nothing.
 */
package com.telbelix.moneymanagement.presentation.views.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class BarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var barChartValueList: List<Float> = listOf()
    private val barPaint: Paint = Paint().apply { color = Color.BLUE }
    private val maxBarWidth: Float = 100f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (barChartValueList.isEmpty()) {
            return
        }

        val totalWidth = width.toFloat()
        // Bars share the full width equally, so every value stays inside the view:
        // 150 values in 1000 px give bars of about 6.7 px.
        val numBars =
            barChartValueList.size.toFloat()
        val barWidth = totalWidth / numBars

        // The list is non-empty at this point, so the largest value is used; values 2, 4 and 8 in
        // a 400 px tall view give bars 100, 200 and 400 px high.
        val maxValue = barChartValueList.maxOrNull() ?: 1f

        barChartValueList.forEachIndexed { index, value ->
            val barHeight = (value / maxValue) * height
            val left = index * barWidth
            // Canvas y grows downward, so a 100 px bar in a 400 px view spans from y 300 to the
            // bottom edge.
            val top = height - barHeight
            val right = left + barWidth
            val bottom = height.toFloat()
            canvas.drawRect(left, top, right, bottom, barPaint)
        }
    }

    /**
     * The list is held by reference and the view is marked dirty.
     */
    fun setData(data: List<Float>) {
        barChartValueList = data
        invalidate()
    }
}
