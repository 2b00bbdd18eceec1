/*
 * Adds offsets to RecyclerView items by view type: the first item gets a top gap of twice the
 * spacing, type 2 items get side gaps by grid column, and type 888 items get dp10 on top and on
 * both sides.
 */
package com.telbelix.moneymanagement.presentation.screens.note.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoteItemDecoration(
    private val spacing: Int,
    private val dp10: Int,
    private val spanCount: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Position is -1 when the view has no adapter position, and such a view gets no offsets.
        if (position == -1) return

        val col = position % spanCount
        val totalItems = parent.adapter?.itemCount ?: 0
        val type = parent.adapter?.getItemViewType(position)

        when {
            // Index 0
            position == 0 -> {
                outRect.top = spacing * 2
            }
        }

        when (type) {
            2 -> {
                when (col) {
                    0 -> outRect.left = spacing
                    1 -> {
                        val half = spacing / 2
                        outRect.left = half
                        outRect.right = half
                    }
                    else -> outRect.right = spacing
                }
            }

            // This sets top again, so it replaces the position 0 top gap when both cases apply.
            888 -> {
                outRect.top = dp10
                outRect.left = dp10
                outRect.right = dp10
            }
        }
    }
}
