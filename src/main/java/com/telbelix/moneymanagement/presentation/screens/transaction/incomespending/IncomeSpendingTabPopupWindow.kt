/*
 * A drop-down list popup anchored to a view that shows the given items in a vertical list, reports
 * the chosen one through onItemClicked and then closes. Construction inflates the layout and sizes
 * it to the anchor width plus 12 dp, at least minWidth. It makes the popup transparent and
 * dismissable by an outside touch, fills the list, and ties dismissal to the optional state
 * listener. show and showBelow place it centred over or under the anchor and then report onOpened.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.telbelix.moneymanagement.databinding.PopupWindowIncomeSpendingSelectionBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.ItemPopupWindow

import unnamed.dpToPx

class IncomeSpendingTabPopupWindow(
    private val view: View,
    private val popupWindowItemList: List<ItemPopupWindow>,
    private val minWidth: Int,
    private val onItemClicked: (ItemPopupWindow) -> Unit
) : PopupWindow(view.context) {

    private val binding = PopupWindowIncomeSpendingSelectionBinding.inflate(
        LayoutInflater.from(view.context), null, false
    )
    var onStateChangeListener: OnPopupWindowStateChangeListener? = null

    init {
        contentView = binding.root
        configureDimensions()
        configurePopupAttributes()
        initContent()
        // Fires on every dismissal, whether it comes from an outside touch or an item click.
        setOnDismissListener {
            onStateChangeListener?.onClosed()
        }
    }

    private fun initContent() {
        PopupWindowListAdapter { item ->
            onItemClicked(item)
            // Runs after onItemClicked, so the listener's onClosed comes after the item callback.
            this.dismiss()
        }.apply {
            binding.recyclerView.layoutManager = LinearLayoutManager(
                view.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.recyclerView.adapter = this
            submitList(popupWindowItemList)
        }
    }

    private fun configureDimensions() {
        val newWidth = view.width + dpToPx(12)
        width = if (newWidth < minWidth) minWidth else newWidth
        height = LinearLayout.LayoutParams.WRAP_CONTENT
    }

    private fun configurePopupAttributes() {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
    }

    fun show() {
        // The x offset (view.width - width) / 2 centres the popup; for example, a 200 px anchor
        // and a 260 px popup give -30.
        showAsDropDown(
            view,
            (view.width - width) / 2,
            -(view.height) - dpToPx(6)
        )
        onStateChangeListener?.onOpened()
    }

    fun showBelow() {
        showAsDropDown(
            view,
            (view.width - width) / 2,
            dpToPx(6)
        )
        onStateChangeListener?.onOpened()
    }

    interface OnPopupWindowStateChangeListener {
        fun onOpened()
        fun onClosed()
    }
}
