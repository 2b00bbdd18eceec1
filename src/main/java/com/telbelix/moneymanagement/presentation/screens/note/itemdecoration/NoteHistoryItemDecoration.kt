/*
 * Gives offsets to note history items: positions 0 to 2 get fixed top and left gaps, and later
 * items get side gaps by column plus a bottom gap.
 */
package com.telbelix.moneymanagement.presentation.screens.note.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoteHistoryItemDecoration(
    private val spacing: Int,
    private val spanCount: Int = 3,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val col = position % spanCount

        // This is the index of the last item, which gets the large bottom gap.
        val itemViewCount = (parent.adapter?.itemCount ?: 0) - 1

        when (position) {
            0 -> {
                outRect.top = (spacing * 1.2).toInt()
                outRect.left = spacing / 2
            }

            1 -> {
                // no offsets for the item at position 1
            }

            2 -> {
                outRect.top = (spacing * 1.5).toInt()
                outRect.left = spacing / 2
            }

            else -> {
                // The column is position % spanCount, so with 3 spans position 4 is column 1 and
                // gets spacing / 3 on each side.
                when (col) {
                    0 -> {
                        outRect.left = (spacing / 1.2).toInt()
                    }

                    1 -> {
                        val temp = spacing / 3
                        outRect.left = temp
                        outRect.right = temp
                    }

                    else -> {
                        outRect.right = (spacing / 1.2).toInt()
                    }
                }
                // Only the last item gets ten times the spacing below it, for example 120 pixels
                // for spacing 12.
                if (position == itemViewCount) outRect.bottom = spacing * 10
                else outRect.bottom = spacing / 3
            }
        }
    }
}
