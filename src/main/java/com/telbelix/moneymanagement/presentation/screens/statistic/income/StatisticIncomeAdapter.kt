/*
 * Displays the income statistics as one RecyclerView list of mixed items: a pie chart summary,
 * per-income detail rows and native-ad groups. Items reach the adapter as a list of Any through
 * ListAdapter, which diffs each new list with STATISTIC_INCOME_CALL_BACK. getItemViewType picks a
 * type constant from the item's class, and onCreateViewHolder inflates the matching binding for
 * that constant. onBindViewHolder then casts the item back and passes it to the bind extension for
 * that binding. The three methods must agree on the same item-to-type pairing, because binding
 * casts each item to the class that its holder type implies.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.income

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telbelix.moneymanagement.databinding.ItemChartIncomeBinding
import com.telbelix.moneymanagement.databinding.ItemGroupNativeAdsBinding
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalTypeBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeDetailBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.ChartIncome
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.StatisticIncomeDetail

import com.telbelix.moneymanagement.advertise.model.GroupNativeAds
import unnamed.BindingViewHolder

/**
 * The element type is Any because the list mixes unrelated model classes, so items are told apart
 * only by runtime type checks.
 */
class StatisticIncomeAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(
    STATISTIC_INCOME_CALL_BACK
) {
    /**
     * Each holder class adds nothing but a distinct type, so onBindViewHolder can branch on the
     * holder with is-checks and reach the typed binding through BindingViewHolder.
     */
    class ChartViewHolder(binding: ItemChartIncomeBinding) : BindingViewHolder<ItemChartIncomeBinding>(binding)
    class StatisticIncomeDetailViewHolder(binding: LayoutItemIncomeDetailBinding) :
        BindingViewHolder<LayoutItemIncomeDetailBinding>(binding)

    class NativeAdItemViewHolder(binding: ItemNativeAdsNormalTypeBinding) :
        BindingViewHolder<ItemNativeAdsNormalTypeBinding>(binding)

    class GroupNativeAdsViewHolder(binding: ItemGroupNativeAdsBinding) :
        BindingViewHolder<ItemGroupNativeAdsBinding>(binding)

    /**
     * A holder with no branch here, such as NativeAdItemViewHolder, stays as inflated and receives
     * no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChartViewHolder -> holder.binding.bind(getItem(position) as ChartIncome)
            is StatisticIncomeDetailViewHolder -> holder.binding.bind(getItem(position) as StatisticIncomeDetail)
            is GroupNativeAdsViewHolder -> holder.binding.bind(getItem(position) as GroupNativeAds)
            else -> Unit
        }
    }

    /**
     * Each branch calls the generated binding's static inflate(LayoutInflater, ViewGroup, Boolean)
     * through reflection, with a null receiver because the method is static. Passing false lets
     * parent supply layout params but leaves attaching the row to RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CHART -> {
                ChartViewHolder(
                    ItemChartIncomeBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(
                            null,
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ) as ItemChartIncomeBinding
                )
            }
            TYPE_INCOME_DETAIL -> {
                StatisticIncomeDetailViewHolder(
                    LayoutItemIncomeDetailBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(
                            null,
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ) as LayoutItemIncomeDetailBinding
                )
            }
            TYPE_NATIVE_AD -> {
                NativeAdItemViewHolder(
                    ItemNativeAdsNormalTypeBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(
                            null,
                            LayoutInflater.from(parent.context), parent, false
                        ) as ItemNativeAdsNormalTypeBinding
                )
            }
            TYPE_GROUP_NATIVE_AD -> {
                GroupNativeAdsViewHolder(
                    ItemGroupNativeAdsBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(
                            null,
                            LayoutInflater.from(parent.context), parent, false
                        ) as ItemGroupNativeAdsBinding
                )
            }
            else -> {
                // An unmatched view type falls back to the chart layout, so creation always
                // returns a holder.
                ChartViewHolder(
                    ItemChartIncomeBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(
                            null,
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ) as ItemChartIncomeBinding
                )
            }
        }
    }

    /**
     * Only three of the four types are returned here. Any item that is neither ChartIncome,
     * StatisticIncomeDetail nor GroupNativeAds is given TYPE_CHART.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChartIncome -> TYPE_CHART
            is StatisticIncomeDetail -> TYPE_INCOME_DETAIL
            is GroupNativeAds -> TYPE_GROUP_NATIVE_AD
            else -> TYPE_CHART
        }
    }

    companion object {
        /**
         * These names link getItemViewType to onCreateViewHolder, so each value must stay distinct
         * for the two methods to pick the same layout.
         */
        const val TYPE_CHART = 0
        const val TYPE_INCOME_DETAIL = 1
        const val TYPE_NATIVE_AD = 2
        const val TYPE_GROUP_NATIVE_AD = 3
    }
}
