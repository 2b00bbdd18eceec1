/*
 * Pads every category row by spacing on the left and right, and above every row except the first.
 * The last row, when it is not also the first, gets spacing × 30 below it, so a spacing of 8 px
 * leaves 240 px.
 */
package com.telbelix.moneymanagement.presentation.screens.category

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CategoryDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        outRect.left = spacing
        outRect.right = spacing

        if (position == 0) {
            outRect.top = 0
        } else {
            outRect.top = spacing
            if (position == itemCount - 1) {
                outRect.bottom = spacing * 30
            }
        }
    }
}
