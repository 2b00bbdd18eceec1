@file:JvmName("StatisticIncomeBindingKt")

package com.telbelix.moneymanagement.presentation.screens.statistic.income

import android.graphics.Color
import android.graphics.Typeface

import androidx.core.view.isVisible

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemChartIncomeBinding
import com.telbelix.moneymanagement.databinding.ItemGroupNativeAdsBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeDetailBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.ChartIncome
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.StatisticIncomeDetail

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import unnamed.AppTheme
import unnamed.CategoryUtils
import unnamed.ChartColors
import unnamed.ChartUtils
import unnamed.GroupNativeAds
import unnamed.PieSliceData
import unnamed.PieSliceDataSet
import unnamed.PieSliceEntry

/**
 * Builds one pie slice per detail, weighted by numberOfTimeAppear. An empty list gives an empty
 * chart with a total of 0.
 */
fun ItemChartIncomeBinding.bind(statisticIncome: ChartIncome) {

    this.loading.isVisible = statisticIncome.isLoading
    val list = mutableListOf<PieSliceEntry>()

    // The sum of all weights is shown in the center text, truncated toward zero. For example,
    // weights 2, 5 and 1 give "8".
    var totalIncomeNumber = 0f
    statisticIncome.statisticIncomeList.forEach { statisticIncomeDetail ->
        totalIncomeNumber += statisticIncomeDetail.numberOfTimeAppear
        list.add(
            PieSliceEntry(
                statisticIncomeDetail.category,
                statisticIncomeDetail.numberOfTimeAppear
            )
        )
    }
    val pieDataSet = PieSliceDataSet(list)
    pieDataSet.setColors(*ChartColors.COLORFUL)
    pieDataSet.setValueTextColor(if (AppTheme.isDarkMode) Color.WHITE else Color.BLACK)
    pieDataSet.valueTextSize = ChartUtils.convertDpToPixel(10f)
    pieDataSet.valueTypeface =
        if (AppTheme.isDarkMode) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    pieDataSet.valuePosition = 2
    pieDataSet.sliceSpace = 2f
    pieDataSet.isHighlightEnabled = true
    pieDataSet.selectionShift = 0.4f

    pieDataSet.valueLinePart1OffsetPercentage = 0.1f

    pieChart.isDrawHoleEnabled = true
    pieChart.holeRadius = 60f
    pieChart.setHoleColor(Color.WHITE)
    pieChart.setDrawCenterText(true)
    pieChart.setCenterTextSize(15f)
    pieChart.setCenterTextColor(
        root.context.getColor(
            R.color.text_primary
        )
    )
    pieChart.centerText = root.context.getString(
        R.string.statistic_receipts,
        totalIncomeNumber.toInt().toString()
    )
    val data = PieSliceData(pieDataSet)
    this.pieChart.data = data
    pieChart.legend.textColor =
        if (AppTheme.isDarkMode) Color.WHITE else Color.BLACK
    pieChart.legend.setTextSize(10f)
    pieChart.legend.typeface =
        if (AppTheme.isDarkMode) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    pieChart.description.text = ""
    // Slice values are shown as percentages of the total rather than raw counts.
    pieChart.setUsePercentValues(true)
    pieChart.setEntryLabelTextSize(10f)
    pieChart.setEntryLabelTypeface(
        if (AppTheme.isDarkMode) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    )
    pieChart.setEntryLabelColor(
        if (AppTheme.isDarkMode) Color.WHITE else Color.BLACK
    )
    // Redraws once, after all data and styling have been applied.
    pieChart.invalidate()
}

fun ItemGroupNativeAdsBinding.bind(groupNativeAds: GroupNativeAds) {

}

fun LayoutItemIncomeDetailBinding.bind(statisticIncomeDetail: StatisticIncomeDetail) {
    this.tvIncomeName.text = statisticIncomeDetail.name
    // Costs may arrive with thousands separators, which are stripped before parsing. For example,
    // "1,234,567" becomes 1234567.0 and is reformatted as "1,234,567".
    val price = if (statisticIncomeDetail.cost?.contains(",") == true) {
        val rawMoney = statisticIncomeDetail.cost?.replace(",", "")?.toDouble() ?: 0.0
        try {
            // Locale.US fixes the comma as the grouping separator. The pattern has no fraction
            // digits, so decimals are rounded: 1234.6 becomes "1,235".
            val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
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

    // Without a category, this call does not set the icon.
    statisticIncomeDetail.category?.let {
        CategoryUtils.setCategoryIcon(
            root.context,
            it,
            ivCategory
        )
    }
}
