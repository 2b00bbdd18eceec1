/*
 * Sets horizontal gaps between items in a RecyclerView row: the first item gets a gap only on its
 * right, the last item only on its left, and every item in between gets the full spacing on both
 * sides.
 */
package com.telbelix.moneymanagement.presentation.screens.note.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoteChildItemDecoration(
    private val spacing: Int,
    private val spanCount: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        val totalItems = parent.adapter?.itemCount ?: 0
        val lastPosition = totalItems - 1

        // A single-item list takes the position 0 branch, because that branch is checked before
        // lastPosition; with spacing 12, 12 / 1.2 truncates to 10 pixels.
        when (position) {
            0 -> {
                outRect.right = (spacing / 1.2).toInt()
            }

            lastPosition -> {
                outRect.left = (spacing / 1.2).toInt()
            }

            else -> {
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
