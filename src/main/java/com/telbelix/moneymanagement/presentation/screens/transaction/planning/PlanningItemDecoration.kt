/*
 * Insets RecyclerView rows: spacing on both sides of every item, spacing above all but position 1,
 * and a larger gap under the final item.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlanningItemDecoration(
    private val spacing: Int,
    private val spanCount: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        val totalItemCount = parent.adapter?.itemCount ?: 0
        val lastItemPosition = totalItemCount - 1 // Calculate last item position

        outRect.left = spacing
        outRect.right = spacing

        // Position 1 gets no top inset; every other position, including 0, gets spacing above.
        if (position == 1) {
            outRect.top = 0
        } else {
            when (position) {
                lastItemPosition -> {
                    // The last item gets four times spacing below it, so spacing 8 gives 32.
                    outRect.bottom = spacing * 4
                }
            }
            outRect.top = spacing
        }
    }
}
