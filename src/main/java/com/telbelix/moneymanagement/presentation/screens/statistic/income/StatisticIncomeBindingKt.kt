/*
 * Fills the income statistic rows from their models and is called from StatisticIncomeAdapter's
 * onBindViewHolder. The chart bind builds an MPAndroidChart pie from the income list, shows slice
 * values as percentages and puts the summed total in the centre. It also switches text colours and
 * typefaces on AppSettings.nightModeEnabled. The detail bind formats the cost string with US digit
 * grouping and sets the name, date and category icon.
 */
@file:JvmName("StatisticIncomeBindingKt")

package com.telbelix.moneymanagement.presentation.screens.statistic.income

import android.graphics.Color
import android.graphics.Typeface

import androidx.core.view.isVisible

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.advertise.model.GroupNativeAds
import com.telbelix.moneymanagement.databinding.ItemChartIncomeBinding
import com.telbelix.moneymanagement.databinding.ItemGroupNativeAdsBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeDetailBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.ChartIncome
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.StatisticIncomeDetail

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Utils
import unnamed.AppSettings
import unnamed.setCategoryIcon

fun ItemChartIncomeBinding.bind(statisticIncome: ChartIncome) {

    // The loading indicator follows isLoading, while the chart is still rebuilt from whatever list
    // is present.
    this.loading.isVisible = statisticIncome.isLoading
    val list = mutableListOf<PieEntry>()

    var totalIncomeNumber = 0f
    // Each detail adds its numberOfTimeAppear both as a slice and to the total. For counts 2 and 3
    // the total is 5, and the slices read 40% and 60% once percent values are turned on below.
    statisticIncome.statisticIncomeList.forEach { statisticIncomeDetail ->
        totalIncomeNumber += statisticIncomeDetail.numberOfTimeAppear
        list.add(
            PieEntry(
                statisticIncomeDetail.numberOfTimeAppear,
                statisticIncomeDetail.category
            )
        )
    }
    val pieDataSet = PieDataSet(list, "")
    // Slice colours are taken from the template by entry index and repeat when there are more
    // entries than colours.
    pieDataSet.setColors(*ColorTemplate.COLORFUL_COLORS)
    pieDataSet.setValueTextColor(if (AppSettings.nightModeEnabled) Color.WHITE else Color.BLACK)
    pieDataSet.valueTextSize = Utils.convertDpToPixel(10f)
    pieDataSet.valueTypeface =
        if (AppSettings.nightModeEnabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    pieDataSet.sliceSpace = 2f
    pieDataSet.isHighlightEnabled = true
    pieDataSet.selectionShift = 0.4f

    pieDataSet.valueLinePart1OffsetPercentage = 0.1f

    pieChartIncome.isDrawHoleEnabled = true
    // The hole radius is a percentage of the pie radius, so 60 leaves a ring made of the outer 40
    // percent.
    pieChartIncome.holeRadius = 60f
    pieChartIncome.setHoleColor(root.context.getColor(R.color.white))
    pieChartIncome.setDrawCenterText(true)
    pieChartIncome.setCenterTextSize(15f)
    pieChartIncome.setCenterTextColor(
        root.context.getColor(
            R.color.text_primary
        )
    )
    // The total is truncated to an integer before it goes into the statistic_receipts string, so
    // 5.7 shows as 5.
    pieChartIncome.centerText = root.context.getString(
        R.string.statistic_receipts,
        totalIncomeNumber.toInt().toString()
    )
    val data = PieData(pieDataSet)
    this.pieChartIncome.data = data
    pieChartIncome.legend.textColor =
        if (AppSettings.nightModeEnabled) Color.WHITE else Color.BLACK
    pieChartIncome.legend.setTextSize(10f)
    pieChartIncome.legend.typeface =
        if (AppSettings.nightModeEnabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    pieChartIncome.description.text = ""
    pieChartIncome.setUsePercentValues(true)
    pieChartIncome.setEntryLabelTextSize(10f)
    pieChartIncome.setEntryLabelTypeface(
        if (AppSettings.nightModeEnabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    )
    pieChartIncome.setEntryLabelColor(
        if (AppSettings.nightModeEnabled) Color.WHITE else Color.BLACK
    )
    // Forces a redraw so the new data and styling appear on a recycled holder.
    pieChartIncome.invalidate()
}

fun ItemGroupNativeAdsBinding.bind(groupNativeAds: GroupNativeAds) {

}

fun LayoutItemIncomeDetailBinding.bind(statisticIncomeDetail: StatisticIncomeDetail) {
    this.tvIncomeName.text = statisticIncomeDetail.name
    // A cost containing commas is treated as already grouped. The commas are stripped, the rest is
    // parsed as a Double and regrouped, so "1,250000" becomes 1250000.0 and then "1,250,000".
    val price = if (statisticIncomeDetail.cost?.contains(",") == true) {
        val rawMoney = statisticIncomeDetail.cost?.replace(",", "")?.toDouble() ?: 0.0
        try {
            val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
            // The pattern has no fraction digits, so decimals are rounded away and 1234.6 shows as
            // "1,235".
            format.applyPattern("#,###,###,###")
            format.format(rawMoney)
        } catch (e: Exception) {
            "0"
        }
    } else {
        // A null cost leaves price null, so tvBudget shows no text.
        statisticIncomeDetail.cost?.let {
            val rawMoney = it.toDouble()
            try {
                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                format.applyPattern("#,###,###,###")
                format.format(rawMoney)
            } catch (e: Exception) {
                "0"
            }
        }
    }

    this.tvBudget.text = price
    this.tvDate.text = statisticIncomeDetail.dateTime

    // The icon is set only when a category is present.
    statisticIncomeDetail.category?.let {
        setCategoryIcon(
            root.context,
            it,
            ivCategory
        )
    }
}
