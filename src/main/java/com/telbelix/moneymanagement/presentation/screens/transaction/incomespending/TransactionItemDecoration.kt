/*
 * Gives every transaction row a spacing inset on both sides and half that spacing above it, except
 * the row at adapter position 1, which gets no top gap.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TransactionItemDecoration(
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
        val itemCount = parent.adapter?.itemCount ?: 0
        
        // 기본 간격 설정
        outRect.left = spacing
        outRect.right = spacing
        
        when (position) {
            // A row that is not yet bound reports position -1 and takes the else branch; for
            // example, a spacing of 16 gives a top of 8.
            1 -> {
                outRect.top = 0
            }
            
            else -> {
                outRect.top = spacing / 2
            }
        }
    }
}
