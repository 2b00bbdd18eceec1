/*
 * Adds equal spacing on the top, left and right of every row, and a much larger bottom gap under
 * the last row only.
 */
package com.telbelix.moneymanagement.presentation.screens.category.selection

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ParentCategorySelectionDecoration(private val spacing: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        // With no adapter this is -1, which no child position matches.
        val lastItem = (parent.adapter?.itemCount ?: 0) - 1

        // Always apply spacing to top, left, right
        outRect.top = spacing
        outRect.left = spacing
        outRect.right = spacing

        // Bottom spacing only for last item
        if (position == lastItem) {
            // The gap is thirty times the spacing, so a spacing of 8 px leaves 240 px below the
            // last row.
            outRect.bottom = spacing * 30
        }
    }
}
