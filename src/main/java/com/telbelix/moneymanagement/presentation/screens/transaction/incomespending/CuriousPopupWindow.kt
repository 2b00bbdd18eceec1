/*
 * Shows a transparent, focusable popup anchored to a view, centred horizontally on it and
 * dismissed by touching outside. Construction inflates the layout and sets it as content. It then
 * sizes the popup to the anchor's width plus 150 dp, never below minWidth. show places it over the
 * anchor and showBelow places it just under it.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.telbelix.moneymanagement.databinding.PopupWindowCuriousBinding

import unnamed.dpToPx

class CuriousPopupWindow(
    private val view: View,
    private val minWidth: Int
) : PopupWindow(view.context) {

    private val binding = PopupWindowCuriousBinding.inflate(
        LayoutInflater.from(view.context), null, false
    )

    init {
        contentView = binding.root
        configureDimensions()
        configurePopupAttributes()
    }

    private fun configureDimensions() {
        // Reads the anchor's width only once, at construction; before layout it is 0, so only the
        // 150 dp and minWidth count.
        val newWidth = view.width + dpToPx(150)
        width = if (newWidth < minWidth) minWidth else newWidth
        height = LinearLayout.LayoutParams.WRAP_CONTENT
    }

    private fun configurePopupAttributes() {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
    }

    fun show() {
        showAsDropDown(
            view,
                    (view.width - width) / 2,
            -(view.height) - dpToPx(6)
        )
    }

    fun showBelow() {
        showAsDropDown(
            view,
            (view.width - width) / 2,
            dpToPx(6)
        )
    }
}
