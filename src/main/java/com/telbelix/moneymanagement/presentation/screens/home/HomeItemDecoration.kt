/*
 * Sets RecyclerView item offsets for the home list: each item with an adapter position gets
 * `spacing` on the left and right, plus top and bottom offsets chosen by its view type.
 */
package com.telbelix.moneymanagement.presentation.screens.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter
        val itemViewType = adapter?.getItemViewType(position)

        outRect.right = spacing
        outRect.left = spacing
        when(itemViewType){
            0 -> {
                outRect.top = spacing * 2
                outRect.bottom = spacing * 3
            }
            // Type 1 gets a top offset only after position 5, so with spacing 12, position 6 gets
            // 24.
            1 -> if (position > 5) outRect.top = spacing * 2
            // Integer division: spacing 10 gives a top offset of 3.
            2 -> outRect.top = spacing/3
            3 -> outRect.top = spacing/3
            888 -> {
                outRect.bottom = spacing
                outRect.top = spacing
            }
        }

    }
}
