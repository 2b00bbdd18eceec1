/*
 * Adds spacing on the left, right and top of every list item, and extra space below the last one.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StatisticItemDecoration(
    private val spacing: Int,
    private val spanCount: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // This is the last index, so 10 items give 9 and only the final item gets spacing times
        // four at the bottom.
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = spacing
        outRect.right = spacing
        outRect.top = spacing
        if(position == itemCount){
            outRect.bottom = spacing *4
        }
    }
}
