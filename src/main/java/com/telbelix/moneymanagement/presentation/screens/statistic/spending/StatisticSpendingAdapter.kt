/*
 * Feeds a RecyclerView on the spending statistics screen from one list of mixed item types,
 * including a pie-chart item and spending-detail rows. getItemViewType picks a type constant from
 * each item's class, and onCreateViewHolder inflates the matching binding into a holder class.
 * onBindViewHolder then hands the item to that binding's bind extension, which is defined
 * alongside. Item diffing comes from STATISTIC_SPENDING_CALL_BACK, so list updates go through
 * submitList.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.spending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbelix.moneymanagement.advertise.model.GroupNativeAds
import com.telbelix.moneymanagement.databinding.ItemChartSpendingBinding
import com.telbelix.moneymanagement.databinding.ItemGroupNativeAdsBinding
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalTypeBinding
import com.telbelix.moneymanagement.databinding.LayoutItemSpendingDetailBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpending
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingDetail
import unnamed.BindingViewHolder

class StatisticSpendingAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(STATISTIC_SPENDING_CALL_BACK) {

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they must stay distinct from
     * one another.
     */
    companion object {
        const val TYPE_CHART = 0
        const val TYPE_SPENDING_DETAIL = 1

        const val TYPE_NATIVE_AD = 2
        const val TYPE_GROUP_NATIVE_AD = 3

    }
    /**
     * Any item that is neither a StatisticSpending nor a StatisticSpendingDetail falls back to
     * TYPE_CHART.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StatisticSpending -> TYPE_CHART
            is StatisticSpendingDetail -> TYPE_SPENDING_DETAIL
            else -> TYPE_CHART
        }
    }

    class ChartViewHolder(binding: ItemChartSpendingBinding): BindingViewHolder<ItemChartSpendingBinding>(binding)

    class StatisticSpendingDetailViewHolder(binding: LayoutItemSpendingDetailBinding): BindingViewHolder<LayoutItemSpendingDetailBinding>(binding)

    class NativeAdItemViewHolder(binding: ItemNativeAdsNormalTypeBinding): BindingViewHolder<ItemNativeAdsNormalTypeBinding>(binding)

    class GroupNativeAdsViewHolder(binding: ItemGroupNativeAdsBinding): BindingViewHolder<ItemGroupNativeAdsBinding>(binding)


    /**
     * Holders are matched by class, and each branch casts the item at this position to the model
     * its bind extension takes, so the holder's class and the item's class must agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ChartViewHolder -> holder.binding.bind(getItem(position) as StatisticSpending)
            is StatisticSpendingDetailViewHolder -> holder.binding.bind(getItem(position) as StatisticSpendingDetail)
            is GroupNativeAdsViewHolder -> holder.binding.bind(getItem(position) as GroupNativeAds)
        }
    }

    /**
     * Every layout is inflated with attachToRoot false because RecyclerView attaches item views
     * itself; an unlisted view type gets a chart holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_NATIVE_AD -> NativeAdItemViewHolder(ItemNativeAdsNormalTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
            TYPE_GROUP_NATIVE_AD -> GroupNativeAdsViewHolder(ItemGroupNativeAdsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
            TYPE_SPENDING_DETAIL -> StatisticSpendingDetailViewHolder(LayoutItemSpendingDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            )
            else -> ChartViewHolder(ItemChartSpendingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

}
