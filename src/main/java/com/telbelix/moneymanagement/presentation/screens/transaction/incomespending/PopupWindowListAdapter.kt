/*
 * Binds popup menu items into rows whose title turns bold and primary-coloured when the item is
 * selected, and passes row clicks to onItemClicked. ListAdapter diffs submitted lists with
 * incomeSpendingPopupWindowDiffUtil. onCreateViewHolder inflates each row binding, and
 * onBindViewHolder applies the bind extension to the item at that position.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending

import android.graphics.Typeface
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemPopupWindowIncomeSpendingBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.ItemPopupWindow

class PopupWindowListAdapter(
    private val onItemClicked: (ItemPopupWindow) -> Unit
) : ListAdapter<ItemPopupWindow, PopupWindowListAdapter.PopupWindowViewHolder>(incomeSpendingPopupWindowDiffUtil) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopupWindowViewHolder {
        // The binding is inflated through its static "inflate" method looked up by reflection
        val binding = ItemPopupWindowIncomeSpendingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemPopupWindowIncomeSpendingBinding
        return PopupWindowViewHolder(binding = binding)
    }

    override fun onBindViewHolder(
        holder: PopupWindowViewHolder,
        position: Int
    ) {
        holder.binding.bind(getItem(position))
    }

    private fun ItemPopupWindowIncomeSpendingBinding.bind(
        model: ItemPopupWindow
    ) {
        title.text = model.title
        // Passing null as the theme resolves the colour without theme attributes; selected rows
        // get primary_color and the others get text_primary.
        val colorPrimary = root.resources.getColor(if (model.isSelected) R.color.primary_color else R.color.text_primary, null)
        title.setTextColor(colorPrimary)
        title.typeface = if (model.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Ignores clicks that come within 500 ms of the last handled one
        root.setOnClickListener(object : View.OnClickListener {
            // Each bind installs a fresh listener, so the 500 ms window starts again whenever a
            // row is rebound. elapsedRealtime counts from boot, so the starting value of 0 lets
            // the first click through.
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                // For example, with a handled click at 10,000 ms and another at 10,300 ms, 300 <
                // 500, so the second click is dropped and lastTimeClicked stays at 10,000.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                onItemClicked(model)
            }
        })
    }

    class PopupWindowViewHolder(
        val binding: ItemPopupWindowIncomeSpendingBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
