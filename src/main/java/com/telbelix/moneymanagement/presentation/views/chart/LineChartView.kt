/*
 * Draws a polyline through the given points, with a red dot on each point. The coordinates are
 * used as given, without any scaling, so callers must supply positions in this view's pixel space.
 * setData stores the list and invalidates. Nothing is drawn before data arrives or when there are
 * fewer than two points.
 */
package com.telbelix.moneymanagement.presentation.views.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

class LineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val linePaint: Paint = Paint().apply {
        color = Color.BLUE
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }
    private val pointPaint: Paint = Paint().apply {
        color = Color.RED
        strokeWidth = 10f
        style = Paint.Style.FILL_AND_STROKE
    }
    private var dataPointList: List<PointF>? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shadowing local gives a stable non-null snapshot of the property for the rest of the
        // draw.
        dataPointList?.let { dataPointList ->
            if (dataPointList.size < 2) {
                // This return leaves onDraw itself, so a single point gets no dot either.
                return
            }
            // For n points, n-1 segments are drawn, and each iteration dots the segment's start: 3
            // points give 2 lines with dots at points 0 and 1, and point 2 is dotted after the
            // loop.
            for (i in 0 until dataPointList.size - 1) {
                val currentPoint = dataPointList[i]
                val nextPoint = dataPointList[i + 1]
                canvas.drawLine(currentPoint.x, currentPoint.y, nextPoint.x, nextPoint.y, linePaint)
                // The dot is drawn after its outgoing line, so it sits on top of it.
                canvas.drawCircle(currentPoint.x, currentPoint.y, 5f, pointPaint)
            }
            val lastPoint = dataPointList[dataPointList.size - 1]
            canvas.drawCircle(lastPoint.x, lastPoint.y, 5f, pointPaint)
        }
    }

    fun setData(data: List<PointF>) {
        dataPointList = data
        invalidate()
    }
}
