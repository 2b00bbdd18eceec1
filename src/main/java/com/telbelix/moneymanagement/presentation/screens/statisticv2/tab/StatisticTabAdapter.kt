/*
 * Shows a mixed list of statistic rows (titles, balances, net-income charts, pie charts and
 * history items) in a RecyclerView. getItemViewType maps each item's class to a view-type
 * constant. onCreateViewHolder inflates the matching view binding and wraps it in a typed holder.
 * onBindViewHolder pairs the holder class with the item class and passes both to the top-level
 * bind overloads. The two constructor callbacks go only to the net-income and pie-chart binds, and
 * statisticTabDiffUtil compares list entries by equality.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.tab

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telbelix.moneymanagement.databinding.ItemStatisticBalanceBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticHistoryGramBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticNetIncomeBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticPieChartBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticTitleBinding
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.Balances
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.HistoryGram
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.NetIncomeChartData
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.PieChartData
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.Title

import unnamed.BindingViewHolder

/**
 * Items are typed as Any, so the row kind is known only from the runtime class, and every mapping
 * below must stay in step across the three overrides.
 */
class StatisticTabAdapter(
    private val onClickSeeDetailNetIncome: () -> Unit,
    private val onClickSeeDetailPieChart: (isIncome: Boolean) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(statisticTabDiffUtil) {

    /**
     * These view-type ids are the link between getItemViewType and onCreateViewHolder; the values
     * only need to be distinct from each other.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_BALANCES = 1
        const val TYPE_BARCHART_DATA = 2
        const val TYPE_PIECHART_DATA = 3
        const val TYPE_HISTORY_GRAM = 4
    }

    /**
     * Checks the item class in order and returns its type id; an item of any other class falls
     * through to TYPE_TITLE, the same id as a Title.
     */
    override fun getItemViewType(i: Int): Int {
        val item = getItem(i)
        return when {
            item is Title -> TYPE_TITLE
            item is Balances -> TYPE_BALANCES
            item is NetIncomeChartData -> TYPE_BARCHART_DATA
            item is PieChartData -> TYPE_PIECHART_DATA
            item is HistoryGram -> TYPE_HISTORY_GRAM
            else -> TYPE_TITLE
        }
    }

    /**
     * Here i is the view type returned by getItemViewType, not a list position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean) method
        return when (i) {
            TYPE_BALANCES -> {
                // Passing null to invoke is what calls a static method, and the cast is required
                // because invoke returns an untyped object.
                BalanceViewHolder(
                    ItemStatisticBalanceBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false) as ItemStatisticBalanceBinding
                )
            }
            TYPE_BARCHART_DATA -> {
                NetIncomeViewHolder(
                    ItemStatisticNetIncomeBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false) as ItemStatisticNetIncomeBinding
                )
            }
            TYPE_PIECHART_DATA -> {
                PieChartChartDataViewHolder(
                    ItemStatisticPieChartBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false) as ItemStatisticPieChartBinding
                )
            }
            TYPE_HISTORY_GRAM -> {
                HistoryGramViewHolder(
                    ItemStatisticHistoryGramBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false) as ItemStatisticHistoryGramBinding
                )
            }
            else -> {
                // Handles TYPE_TITLE and any unlisted id, matching the fallback in
                // getItemViewType.
                TitleViewHolder(
                    ItemStatisticTitleBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false) as ItemStatisticTitleBinding
                )
            }
        }
    }

    /**
     * Branches on the holder's class rather than the view type, and casts getItem(i) to the model
     * that pairs with that holder, as chosen in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is TitleViewHolder) {
            bind(holder.binding as ItemStatisticTitleBinding, getItem(i) as Title)
        } else if (holder is BalanceViewHolder) {
            bind(holder.binding as ItemStatisticBalanceBinding, getItem(i) as Balances)
        } else if (holder is NetIncomeViewHolder) {
            bind(holder.binding as ItemStatisticNetIncomeBinding, getItem(i) as NetIncomeChartData, onClickSeeDetailNetIncome)
        } else if (holder is PieChartChartDataViewHolder) {
            bind(holder.binding as ItemStatisticPieChartBinding, getItem(i) as PieChartData, onClickSeeDetailPieChart)
        } else if (holder is HistoryGramViewHolder) {
            bind(holder.binding as ItemStatisticHistoryGramBinding, getItem(i) as HistoryGram)
        }
    }

    /**
     * One holder class per row kind, so onBindViewHolder can tell rows apart with is-checks.
     */
    class TitleViewHolder(binding: ItemStatisticTitleBinding) : BindingViewHolder<ItemStatisticTitleBinding>(binding)
    class BalanceViewHolder(binding: ItemStatisticBalanceBinding) : BindingViewHolder<ItemStatisticBalanceBinding>(binding)
    class PieChartChartDataViewHolder(binding: ItemStatisticPieChartBinding) : BindingViewHolder<ItemStatisticPieChartBinding>(binding)
    class NetIncomeViewHolder(binding: ItemStatisticNetIncomeBinding) : BindingViewHolder<ItemStatisticNetIncomeBinding>(binding)
    class HistoryGramViewHolder(binding: ItemStatisticHistoryGramBinding) : BindingViewHolder<ItemStatisticHistoryGramBinding>(binding)
}

/**
 * Shared by every StatisticTabAdapter through the ListAdapter constructor, so submitted lists are
 * diffed on a background thread with these rules.
 */
val statisticTabDiffUtil = object : DiffUtil.ItemCallback<Any>() {
    // Identity is plain equality, so an item whose fields change counts as a removal plus an
    // insertion, not as the same row updated.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    // The lint warning is suppressed because equals is called on Any rather than on a type known
    // to define it.
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
