/*
 * A ListAdapter that renders BudgetingSpending rows and uses DiffCallBackNav to diff list updates.
 * Each row shows the name, the cost formatted with thousands separators, and a parent-category
 * icon. Each row reports taps through the constructor callback.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telbelix.moneymanagement.databinding.ItemDefaultSpendingDetailBinding
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import androidx.recyclerview.widget.ListAdapter
import unnamed.BindingViewHolder
import unnamed.getParentCategoryIcon
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class DefaultSpendingAdapter(
    private val onClickDefaultSpending: (BudgetingSpending) -> Unit
) : ListAdapter<BudgetingSpending, DefaultSpendingAdapter.DefaultSpendingHolder>(DiffCallBackNav) {

    override fun onBindViewHolder(holder: DefaultSpendingHolder, position: Int) {
        val spending = getItem(position)
        holder.binding.run {
            tvName.text = spending.name
            val rawMoney = spending.cost.toDouble()
            // Falls back to "0" when formatting fails
            tvCost.text = try {
                // With the US locale and this pattern, commas group thousands and no fraction
                // digits are shown. For example, 1234567.89 becomes "1,234,568".
                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                format.applyPattern("#,###,###,###")
                format.format(rawMoney)
            } catch (e: Exception) {
                "0"
            }
            // The icon is picked from the parent category id, not from the spending's own
            // category.
            ivCategory.setImageResource(getParentCategoryIcon(spending.category.parentCategoryId))
            // The listener is set again on every bind, so a recycled row reports its current item.
            root.setOnClickListener { onClickDefaultSpending.invoke(spending) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultSpendingHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return DefaultSpendingHolder(ItemDefaultSpendingDetailBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class DefaultSpendingHolder(
        binding: ItemDefaultSpendingDetailBinding
    ) : BindingViewHolder<ItemDefaultSpendingDetailBinding>(binding)
}
