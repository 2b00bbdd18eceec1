/*
 * Binds each income entry to a row with its name, its cost with thousands grouping and its parent
 * category icon. Taps are passed to the callback supplied by the owning screen. ListAdapter works
 * out list changes using DiffCallBackNav.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telbelix.moneymanagement.databinding.ItemDefaultIncomeDetailBinding
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import unnamed.BindingViewHolder
import unnamed.getParentCategoryIcon

class DefaultIncomeAdapter(private val onClickDefaultIncome: (BudgetingIncome) -> Unit) :
    ListAdapter<BudgetingIncome, DefaultIncomeAdapter.DefaultIncomeHolder>(DiffCallBackNav) {

    class DefaultIncomeHolder(binding: ItemDefaultIncomeDetailBinding) :
        BindingViewHolder<ItemDefaultIncomeDetailBinding>(binding)

    override fun onBindViewHolder(holder: DefaultIncomeHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            tvName.text = item.name
            // Locale.US with this pattern gives comma grouping and no decimals, so a cost of
            // 1234567.6 is shown as "1,234,568".
            val rawMoney = item.cost.toDouble()
            val formatted = try {
                val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                decimalFormat.applyPattern("#,###,###,###")
                decimalFormat.format(rawMoney)
            } catch (e: Exception) {
                "0"
            }
            tvCost.text = formatted
            // The icon depends only on the parent category id, not on the subcategory.
            val iconCategory = getParentCategoryIcon(item.category.parentCategoryId)
            ivCategory.setImageResource(iconCategory)
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            root.setOnClickListener {
                onClickDefaultIncome(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DefaultIncomeHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDefaultIncomeDetailBinding.inflate(inflater, parent, false)
        return DefaultIncomeHolder(binding)
    }
}
