/*
 * Shows the planning screen's mixed list (empty state, header, calculator banner, search bar,
 * planning entries and grouped native ads) in one ListAdapter whose items are plain Any values.
 * getItemViewType maps each item's class to a companion constant, onCreateViewHolder inflates the
 * matching binding into a BindingViewHolder subclass, and the payload-aware onBindViewHolder casts
 * the binding and the item back and calls a private bind extension. User actions go back to the
 * caller only through the three constructor lambdas, and the banner's add button and the search
 * bar ignore repeat taps within 500 ms.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telbelix.moneymanagement.advertise.model.GroupNativeAds
import com.telbelix.moneymanagement.databinding.ItemCalculatorBannerBinding
import com.telbelix.moneymanagement.databinding.ItemEmptyDataBinding
import com.telbelix.moneymanagement.databinding.ItemGroupNativeAdsBinding
import com.telbelix.moneymanagement.databinding.ItemHeaderBinding
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalTypeBinding
import com.telbelix.moneymanagement.databinding.ItemPlanningBinding
import com.telbelix.moneymanagement.databinding.ItemSearchBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.CalculatorBanner
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.EmptyData
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.Header
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.PlanningItem
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.Search
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BindingViewHolder
import unnamed.ItemDiffCallback
import unnamed.setCategoryIcon

/**
 * Both identity and content checks use equals. DiffUtil therefore treats any changed value as one
 * item removed and another inserted, not as an item updated in place.
 */
private val planningDiffUtil =
    object : ItemDiffCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = oldItem == newItem

        @SuppressLint
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = oldItem == newItem

        // Any non-null payload keeps the old holder for a partial rebind. The payload is ignored,
        // because the payload-aware onBindViewHolder rebinds the whole row anyway.
        override fun getChangePayload(
            oldItem: Any,
            newItem: Any
        ): Any = true
    }

class PlanningAdapter(
    private val onClickSearchBar: () -> Unit,
    private val onClickAddPlanningItem: () -> Unit,
    private val onClickDetailPlanningItem: (PlanningItem) -> Unit
) : ListAdapter<Any, ViewHolder>(planningDiffUtil) {
    /**
     * All binding happens here. RecyclerView calls this three-argument overload, and the
     * two-argument one below is a no-op, so rows bind the same with or without payloads. Each
     * branch trusts that the holder type made in onCreateViewHolder still matches the item's class
     * at this position.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is EmptyDataItemViewHolder -> {
                val viewBinding = holder.binding as ItemEmptyDataBinding
                val datas = getItem(position) as EmptyData
                viewBinding.bind(datas)
            }

            is HeaderViewHolder -> {
                val viewBinding = holder.binding as ItemHeaderBinding
                val header = getItem(position) as Header
                viewBinding.bind(header)
            }

            is CalculatorBannerViewHolder -> {
                val viewBinding = holder.binding as ItemCalculatorBannerBinding
                val banner = getItem(position) as CalculatorBanner
                viewBinding.bind(banner)
            }

            is SearchViewHolder -> {
                val viewBinding = holder.binding as ItemSearchBinding
                val search = getItem(position) as Search
                viewBinding.bind(search)
            }

            is PlanningItemViewHolder -> {
                val viewBinding = holder.binding as ItemPlanningBinding
                val item = getItem(position) as PlanningItem
                viewBinding.bind(item)
            }

            is GroupNativeAdsViewHolder -> {
                val viewBinding = holder.binding as ItemGroupNativeAdsBinding
                viewBinding.bind(getItem(position) as GroupNativeAds)
            }
        }
    }

    /**
     * Left empty on purpose. Moving binding here would have no effect unless the payload overload
     * above delegated to it.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = Unit

    /**
     * The order of the branches does not matter because the item classes are distinct. An item of
     * any other class gets the empty-data type and layout.
     */
    override fun getItemViewType(position: Int): Int {
        val type: Int =
            when (val item: Any = getItem(position)) {
                is EmptyData -> TYPE_EMPTY_DATA
                is Header -> TYPE_HEADER
                is CalculatorBanner -> TYPE_CALCULATOR_BANNER
                is Search -> TYPE_SEARCH
                is PlanningItem -> TYPE_PLANNING_ITEM
                is GroupNativeAds -> TYPE_GROUP_NATIVE_AD
                else -> TYPE_EMPTY_DATA
            }
        return type
    }

    /**
     * Each viewType must be one of the companion constants returned by getItemViewType. Any other
     * value throws instead of inflating a layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        when (viewType) {
            TYPE_EMPTY_DATA -> EmptyDataItemViewHolder(ItemEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_HEADER -> HeaderViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_CALCULATOR_BANNER ->
                CalculatorBannerViewHolder(
                    ItemCalculatorBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

            TYPE_SEARCH -> SearchViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_PLANNING_ITEM -> PlanningItemViewHolder(ItemPlanningBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_NATIVE_AD ->
                NativeAdItemViewHolder(
                    ItemNativeAdsNormalTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

            TYPE_GROUP_NATIVE_AD ->
                GroupNativeAdsViewHolder(
                    ItemGroupNativeAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

            else -> throw RuntimeException()
        }

    class EmptyDataItemViewHolder(binding: ItemEmptyDataBinding) : BindingViewHolder<ItemEmptyDataBinding>(binding)

    class HeaderViewHolder(binding: ItemHeaderBinding) : BindingViewHolder<ItemHeaderBinding>(binding)

    class CalculatorBannerViewHolder(binding: ItemCalculatorBannerBinding) : BindingViewHolder<ItemCalculatorBannerBinding>(binding)

    class SearchViewHolder(binding: ItemSearchBinding) : BindingViewHolder<ItemSearchBinding>(binding)

    class PlanningItemViewHolder(binding: ItemPlanningBinding) : BindingViewHolder<ItemPlanningBinding>(binding)

    class NativeAdItemViewHolder(binding: ItemNativeAdsNormalTypeBinding) : BindingViewHolder<ItemNativeAdsNormalTypeBinding>(binding)

    class GroupNativeAdsViewHolder(binding: ItemGroupNativeAdsBinding) : BindingViewHolder<ItemGroupNativeAdsBinding>(binding)

    /**
     * Nothing to fill in: the empty-state layout is static, so the EmptyData value is unused.
     */
    private fun ItemEmptyDataBinding.bind(data: EmptyData) {
    }

    private fun ItemHeaderBinding.bind(header: Header) {
        txtHeader.text = header.title
    }

    /**
     * The banner shows the planned total as given plus the date on the day of binding, so a row
     * that is never rebound keeps showing the date it was first bound.
     */
    private fun ItemCalculatorBannerBinding.bind(banner: CalculatorBanner) {
        txtShowTotalSpendingPlanning.text = banner.totalBudgetPlanning
        // The pattern gives a two-digit day, then month, then a four-digit year, in the device's
        // default locale.
        val time: String =
            SimpleDateFormat(
                "dd/MM/yyyy"
            ).format(Date())
        txtShowDate.text = time
        // A new listener is set on every bind, so each bind starts the debounce state over.
        imgAddPlanningItem.setOnClickListener(
            object : View.OnClickListener {
                // Starts at 0 and elapsedRealtime counts milliseconds since boot, so the first tap
                // passes unless it comes within 500 ms of boot.
                private var lastTimeClicked: Long = 0

                override fun onClick(v: View) {
                    // Ignore clicks that come within 500 ms of the previous one
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    // The timestamp is updated only on accepted taps. Taps that keep coming faster
                    // than every 500 ms still get through once per 500 ms after the last accepted
                    // one.
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    onClickAddPlanningItem()
                }
            }
        )
    }

    /**
     * The whole search row only opens search through onClickSearchBar; the Search value itself is
     * not read.
     */
    private fun ItemSearchBinding.bind(search: Search) {
        this.search.setOnClickListener(
            object : View.OnClickListener {
                private var lastTimeClicked: Long = 0

                override fun onClick(view: View) {
                    // Ignore clicks that come within 500 ms of the previous one
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    onClickSearchBar()
                }
            }
        )
    }

    private fun ItemPlanningBinding.bind(item: PlanningItem) {
        namePlanning.text = item.name
        // A cost that already contains a comma is shown as it is. Otherwise it is parsed as a
        // number and regrouped in thousands.
        val cost =
            if (!item.cost.contains(",")) {
                val rawMoney = item.cost.toDouble()
                try {
                    val numberFormatter =
                        NumberFormat.getInstance(Locale.US) as DecimalFormat
                    // The pattern has no fraction digits, so decimals are rounded away. For
                    // example "1234567" becomes "1,234,567" and "1234.56" becomes "1,235".
                    // Locale.US keeps the comma as the grouping separator on every device.
                    numberFormatter.applyPattern("#,###,###,###")
                    numberFormatter.format(rawMoney)
                } catch (e: Exception) {
                    "0"
                }
            } else {
                item.cost
            }
        showBudgetPlanning.text = cost
        // The click captures this bind's item, so a rebound row reports its current entry.
        layout.setOnClickListener { onClickDetailPlanningItem(item) }
        setCategoryIcon(
            root.context,
            item.category,
            showCategory
        )
    }

    /**
     * Nothing is bound yet: the group native ad row is only inflated.
     */
    private fun ItemGroupNativeAdsBinding.bind(ad: GroupNativeAds?) {
    }

    /**
     * These ints tie getItemViewType to onCreateViewHolder. Each must stay unique.
     */
    companion object {
        const val TYPE_EMPTY_DATA: Int = 0
        const val TYPE_HEADER: Int = 1
        const val TYPE_CALCULATOR_BANNER: Int = 2
        const val TYPE_SEARCH: Int = 3
        const val TYPE_PLANNING_ITEM: Int = 4
        const val TYPE_NATIVE_AD: Int = 5
        const val TYPE_GROUP_NATIVE_AD: Int = 6
    }
}
