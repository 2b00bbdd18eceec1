/*
 * Fills the spending adapter's layouts from their models. The chart binding turns each category's
 * occurrence count into a pie slice, shows the total count in the hole, and styles text by the
 * night-mode setting. The detail binding shows a row's name, date and category icon, plus a cost
 * reformatted as a whole number with US grouping.
 */
@file:JvmName("StatisticSpendingBindingKt")

package com.telbelix.moneymanagement.presentation.screens.statistic.spending

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.advertise.model.GroupNativeAds
import com.telbelix.moneymanagement.databinding.ItemChartSpendingBinding
import com.telbelix.moneymanagement.databinding.ItemGroupNativeAdsBinding
import com.telbelix.moneymanagement.databinding.LayoutItemSpendingDetailBinding
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpending
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingDetail
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import unnamed.AppSettings
import unnamed.setCategoryIcon

fun ItemChartSpendingBinding.bind(statisticSpending: StatisticSpending) {
    loading.isVisible = statisticSpending.isLoading
    val entries = ArrayList<PieEntry>()

    // Running total of all counts; for example, counts 2 and 3.5 give 5.5, which the centre text
    // shows as "5" after toInt truncation.
    var numberOfTransaction: Float = 0f
    statisticSpending.statisticSpendingList.forEach { statisticSpendingList ->
        numberOfTransaction += statisticSpendingList.numberOfTimeAppear
        entries.add(PieEntry(statisticSpendingList.numberOfTimeAppear, statisticSpendingList.category))
    }

    // The chart library reuses these colours in turn when there are more slices than colours.
    val colors = ColorTemplate.MATERIAL_COLORS

    val dataSet = PieDataSet(entries, "").apply {
        setColors(*colors)
        valueTextColor = if (AppSettings.nightModeEnabled) Color.WHITE else Color.BLACK
        valueTextSize = 10f
        valueTypeface = if (AppSettings.nightModeEnabled) Typeface.DEFAULT_BOLD  else Typeface.DEFAULT
        xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        valueLineWidth = 2f
        isUsingSliceColorAsValueLineColor = true
        valueLinePart1Length = 0.4f
        valueLinePart2Length = 0.1f
    }

    pieChartSpending.apply {
        isDrawHoleEnabled = true
        holeRadius = 60f
        setHoleColor(root.context.getColor(R.color.white))
        setDrawCenterText(true)
        setCenterTextSize(15f)
        setCenterTextColor(root.context.getColor(R.color.text_primary))
        // The string resource receives the total already converted to text, not as a number.
        centerText = root.context.getString(R.string.statistic_payments, numberOfTransaction.toInt().toString())
        data = PieData(dataSet)
        legend.apply {
            textColor = if (AppSettings.nightModeEnabled) Color.WHITE else Color.BLACK
            textSize = 10f
            typeface = if (AppSettings.nightModeEnabled) Typeface.DEFAULT_BOLD  else Typeface.DEFAULT
        }
        description.text = ""
        // Slice values are drawn as each count's share of the total in percent; for example, 2 out
        // of 5.5 is about 36.4.
        setUsePercentValues(true)
        setEntryLabelTextSize(10f)
        setEntryLabelTypeface(if (AppSettings.nightModeEnabled) Typeface.DEFAULT_BOLD  else Typeface.DEFAULT)
        setEntryLabelColor(
            if (AppSettings.nightModeEnabled)
                Color.WHITE
            else Color.BLACK
        )
        // Forces a redraw so the new data and styling are drawn.
        invalidate()
    }
}

fun ItemGroupNativeAdsBinding.bind(groupNativeAds: GroupNativeAds) {

}

fun LayoutItemSpendingDetailBinding.bind(statisticSpendingDetail: StatisticSpendingDetail) {
    tvSpendingName.text = statisticSpendingDetail.name

    // A cost that already holds grouping separators is stripped of them before reformatting
    tvBudget.text = (if (statisticSpendingDetail.cost?.contains(",") == true) {
        val cost = statisticSpendingDetail.cost?.replace(",", "")?.toDouble() ?: 0.0
        try {
            // Locale.US fixes comma grouping and a dot decimal mark; for example, "1,234,567.8" is
            // parsed as 1234567.8 and formats as "1,234,568", because the pattern keeps no
            // fraction digits.
            val format = NumberFormat.getInstance(Locale.US)
            val decimalFormat = format as DecimalFormat
            decimalFormat.applyPattern("#,###,###,###")
            decimalFormat.format(cost)

        } catch (ex: Exception) {
            "0"
        }
    } else {
        // A null cost leaves tvBudget with null text; a cost without commas is parsed as it
        // stands, so "1500" shows as "1,500".
        val cost = statisticSpendingDetail.cost?.toDouble()
        cost?.let {
            try {
                val format = NumberFormat.getInstance(Locale.US)
                val decimalFormat = format as DecimalFormat
                decimalFormat.applyPattern("#,###,###,###")
                decimalFormat.format(it)
            } catch (ex: Exception) {
                "0"
            }
        }
    })

    tvDate.text = statisticSpendingDetail.dateTime
    // The icon is set only when a category is present.
    statisticSpendingDetail.category?.let {
        setCategoryIcon(root.context, it, ivCategory)
    }
}
