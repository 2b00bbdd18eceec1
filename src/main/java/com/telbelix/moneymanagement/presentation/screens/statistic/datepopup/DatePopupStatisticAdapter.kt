/*
 * Adapter for a popup's list of statistic dates. Each row shows an item's monthYear text and
 * passes that item to the constructor's onClickDate callback when its container is tapped. List
 * updates are diffed by id, so rows are matched across submitList calls by that field alone.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.datepopup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbelix.moneymanagement.databinding.ItemDateBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate

/**
 * onClickDate is held here so every view holder reports taps through the same callback.
 */
class DatePopupStatisticAdapter(private val onClickDate: (StatisticIncomeSpendingDate) -> Unit) :
    ListAdapter<StatisticIncomeSpendingDate, DatePopupStatisticAdapter.DatePopupViewHolder>(
        object : DiffUtil.ItemCallback<StatisticIncomeSpendingDate>() {
            override fun areItemsTheSame(
                oldItem: StatisticIncomeSpendingDate,
                newItem: StatisticIncomeSpendingDate
            ): Boolean = oldItem.id == newItem.id

            /**
             * Every pair with matching ids counts as unchanged, so DiffUtil only inserts, removes
             * or moves rows and never rebinds a row whose id stays in the list.
             */
            override fun areContentsTheSame(
                oldItem: StatisticIncomeSpendingDate,
                newItem: StatisticIncomeSpendingDate
            ): Boolean = true
        }
    ) {
    override fun onBindViewHolder(holder: DatePopupViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePopupViewHolder {
        val binding = ItemDateBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return DatePopupViewHolder(binding)
    }

    // Inner so the holder can reach the adapter's onClickDate.
    inner class DatePopupViewHolder(private val itemDateBinding: ItemDateBinding) :
        RecyclerView.ViewHolder(itemDateBinding.root) {
        /**
         * The listener is replaced on each bind, so a recycled holder reports the item it now
         * shows.
         */
        fun setData(statisticIncomeSpendingDate: StatisticIncomeSpendingDate) {
            itemDateBinding.tvDate.text = statisticIncomeSpendingDate.monthYear
            itemDateBinding.containerDate.setOnClickListener {
                onClickDate(statisticIncomeSpendingDate)
            }
        }
    }
}
