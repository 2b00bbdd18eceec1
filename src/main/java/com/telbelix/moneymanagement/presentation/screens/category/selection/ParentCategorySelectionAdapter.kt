/*
 * Shows a list of mixed items in which each ParentCategory becomes a selectable row and each
 * EmptyData gets a placeholder row. getItemViewType maps each item to one of two type constants,
 * onCreateViewHolder inflates the matching binding, and the payload form of onBindViewHolder casts
 * the item and hands it to the matching bind. A parent row shows its icon and name, paints its
 * background by selection state and reports taps as a Category through onClickCategory. The list
 * is diffed by plain equality of its items.
 */
package com.telbelix.moneymanagement.presentation.screens.category.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.recyclerview.widget.ListAdapter
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemEmptyDataBinding
import com.telbelix.moneymanagement.databinding.ItemParentCategoryBinding
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.EmptyData
import unnamed.ItemDiffCallback
import unnamed.BindingViewHolder
import unnamed.getParentCategoryName
import unnamed.loadImage
import unnamed.resolveParentIconRes

class ParentCategorySelectionAdapter(
    val onClickCategory: (Category) -> Unit
) : ListAdapter<Any, BindingViewHolder<*>>(parentCategorySelectionDiffUtil) {
    /**
     * Any view type other than the two constants throws; getItemViewType only ever returns those
     * two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_EMPTY_DATA -> EmptyDataItemViewHolder(ItemEmptyDataBinding.inflate(layoutInflater, parent, false))
            TYPE_PARENT_CATEGORY -> ParentCategoryViewHolder(ItemParentCategoryBinding.inflate(layoutInflater, parent, false))

            else -> throw RuntimeException()
        }
    }

    /**
     * An item that is neither EmptyData nor ParentCategory is given the empty-data type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).let {
            when {
                it is EmptyData -> TYPE_EMPTY_DATA
                it is ParentCategory -> TYPE_PARENT_CATEGORY
                else -> TYPE_EMPTY_DATA
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
    }

    /**
     * Payloads are not read here, so every bind redraws the whole row from the current item.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is EmptyDataItemViewHolder -> {
                val binding = holder.binding as ItemEmptyDataBinding
                (getItem(position) as EmptyData).let { emptyData ->
                    bind(binding, emptyData)
                }
            }

            is ParentCategoryViewHolder -> {
                val binding = holder.binding as ItemParentCategoryBinding
                (getItem(position) as ParentCategory).let { data ->
                    bind(binding, data)
                }
            }
        }
    }

    private fun bind(binding: ItemEmptyDataBinding, data: EmptyData) {

    }

    private fun bind(binding: ItemParentCategoryBinding, category: ParentCategory) {
        with(binding) {
            // The icon and the title are both looked up from parentCategoryId and the transaction
            // type, not read from category.icon or category.title.
            icon.loadImage(
                resolveParentIconRes(
                    category.transactionCategoryType,
                    R.drawable.ic_home_question,
                    category.parentCategoryId
                )
            )
            // The divider and the nested categories view are hidden on every row of this selection
            // list.
            divider.visibility = View.GONE
            categories.visibility = View.GONE
            title.text = getParentCategoryName(root.context, category.parentCategoryId)

            // Set selection state
            root.setBackgroundColor(
                root.context.getColor(
                    if (category.isSelected) R.color.ripple_silver_color else R.color.white
                )
            )

            // Ignore clicks that come within 500 ms of the last handled one
            parentCategory.setOnClickListener(object : View.OnClickListener {
                // Each bind installs a new listener, so this timestamp starts again at 0 whenever
                // the row is rebound. Example: a tap at 10,000 ms is handled, one at 10,300 ms is
                // dropped because the gap is 300, and one at 10,600 ms is handled.
                private var lastTimeClicked = 0L

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    // Only the id, title, icon and transaction type are copied into the Category,
                    // so the selection flag is not passed on.
                    onClickCategory(
                        Category(
                            parentCategoryId = category.parentCategoryId,
                            title = category.title,
                            icon = category.icon,
                            transactionCategoryType = category.transactionCategoryType
                        )
                    )
                }
            })
        }
    }

    /**
     * These values are what getItemViewType returns and what onCreateViewHolder switches on.
     */
    companion object {
        const val TYPE_PARENT_CATEGORY = 1
        const val TYPE_EMPTY_DATA = 0
    }

    class ParentCategoryViewHolder(binding: ItemParentCategoryBinding) : BindingViewHolder<ItemParentCategoryBinding>(binding)

    class EmptyDataItemViewHolder(binding: ItemEmptyDataBinding) : BindingViewHolder<ItemEmptyDataBinding>(binding)
}

/**
 * Items count as the same only when fully equal, so a row whose fields change, such as isSelected,
 * is diffed as a removal plus an insertion rather than as an in-place change.
 */
private val parentCategorySelectionDiffUtil = object : ItemDiffCallback<Any>() {
    @SuppressLint
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        return true
    }
}
