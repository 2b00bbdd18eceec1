/*
 * Pads every list item by twice the spacing on the left and right and by the spacing on top. The
 * last item also gets a bottom gap of four times the spacing.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.tab

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class StatisticTabItemDecoration(
    private val spacing: Int,
    private val spanCount: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // With no adapter the count is 0, so only a position of -1 matches the last-item check.
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.apply {
            left = 2 * spacing
            right = left
            top = spacing
            if (itemPosition == itemCount - 1) {
                bottom = 4 * spacing
            }
        }
    }
}
