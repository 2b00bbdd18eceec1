/*
 * Fills the statistic list rows from their model objects. It formats amounts as grouped whole
 * numbers with a sign, sets up pie, bar and line charts, and attaches debounced click handlers.
 * The adapter calls one bind overload each time a row is bound, so every call rebuilds chart data
 * and replaces listeners on a reused view. Pie-chart colours and fonts read
 * AppSettings.nightModeEnabled at bind time, while the bar and line charts take fonts, sizes and
 * colours from resources. The net-income row feeds both of its charts from one model, which shares
 * one x-axis label list.
 */
@file:JvmName("StatisticTabBindingKt")

package com.telbelix.moneymanagement.presentation.screens.statisticv2.tab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.SystemClock
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Utils
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemStatisticBalanceBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticHistoryGramBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticNetIncomeBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticPieChartBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticTitleBinding
import com.telbelix.moneymanagement.presentation.screens.home.MyYAxisValueFormatter
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.Balances
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.HistoryGram
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.NetIncomeChartData
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.PieChartData
import com.telbelix.moneymanagement.presentation.screens.statisticv2.models.Title

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import unnamed.AppSettings

fun bind(binding: ItemStatisticTitleBinding, item: Title) {
    binding.tvStatisticTitle.text = item.title
}

/**
 * Income gets a leading plus and spending a leading minus; any exception while formatting, such as
 * a value that is not a number, shows "0".
 */
@SuppressLint("SetTextI18n")
fun bind(binding: ItemStatisticBalanceBinding, item: Balances) {
    var totalIncome = "0"
    totalIncome = try {
        // The US locale fixes the grouping separator to a comma whatever the device locale is, and
        // the pattern keeps no fraction digits, so 1234567.8 shows as "1,234,568".
        val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###,###,###")
        formatter.format(item.totalIncome)
    } catch (ex: Exception) {
        "0"
    }
    // Turns, for example, "1,500" into "+1,500".
    totalIncome = "+$totalIncome"
    binding.tvIncome.text = totalIncome

    var totalSpending = "0"
    totalSpending = try {
        val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###,###,###")
        formatter.format(item.totalSpending)
    } catch (ex: Exception) {
        "0"
    }
    // Turns, for example, "2,300" into "-2,300".
    totalSpending = "-$totalSpending"
    binding.tvSpending.text = totalSpending
}

/**
 * Rebuilds the whole pie data set on every bind, so slices always reflect the current item's list.
 */
fun bind(binding: ItemStatisticPieChartBinding, item: PieChartData, onClickSeeDetailPieChart: (isIncome: Boolean) -> Unit) {
    binding.tvPiechartTitle.text = item.title
    binding.tvPiechartMoney.text = item.totalIncomeSpending

    // The empty label keeps the data-set name blank in the legend, so only the entry labels show
    // there.
    val dataSet = PieDataSet(item.pieChartDataList, "")
    // Colours are taken from the material template in slice order.
    dataSet.setColors(*ColorTemplate.MATERIAL_COLORS)
    // In night mode, values are drawn white and bold so they stay readable on a dark background;
    // in day mode they are black with the default face.
    if (AppSettings.nightModeEnabled) dataSet.valueTextColor = Color.WHITE
    else dataSet.valueTextColor = Color.BLACK
    dataSet.valueTextSize = Utils.convertDpToPixel(10f)
    if (AppSettings.nightModeEnabled) dataSet.valueTypeface = Typeface.DEFAULT_BOLD
    else dataSet.valueTypeface = Typeface.DEFAULT
    dataSet.sliceSpace = 2f
    dataSet.valueLineWidth = 2f
    dataSet.isValueLineVariableLength = true
    dataSet.valueLinePart1OffsetPercentage = 0.7f //Line distance to circle
    dataSet.valueLinePart2Length = 0f //Line length

    val chart = binding.pieChart
    val data = PieData(dataSet)
    chart.data = data
    if (AppSettings.nightModeEnabled) chart.legend.textColor = Color.WHITE
    else chart.legend.textColor = Color.BLACK
    chart.legend.textSize = 10f
    if (AppSettings.nightModeEnabled) chart.legend.typeface = Typeface.DEFAULT_BOLD
    else chart.legend.typeface = Typeface.DEFAULT

    chart.isDrawHoleEnabled = true
    chart.holeRadius = 50f
    chart.description.text = ""
    // Slice values are shown as percentages of the total, not as raw amounts.
    chart.setUsePercentValues(true)
    chart.setEntryLabelTextSize(10f)
    if (AppSettings.nightModeEnabled) chart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD)
    else chart.setEntryLabelTypeface(Typeface.DEFAULT)
    if (AppSettings.nightModeEnabled) chart.setEntryLabelColor(Color.WHITE)
    else chart.setEntryLabelColor(Color.BLACK)
    chart.invalidate()

    binding.tvSeeDetail.visibility = View.GONE
    // A new listener object is made on each bind, so its lastTimeClicked starts at zero again for
    // every rebind of a reused view.
    binding.tvSeeDetail.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            // Ignores taps within 500 ms of the last accepted one, so a fast double tap opens the
            // detail screen only once.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            onClickSeeDetailPieChart(item.isIncomeChart)
        }
    })
}

/**
 * Shows the signed balance, then draws the bar and line charts from the same NetIncomeChartData.
 */
fun bind(binding: ItemStatisticNetIncomeBinding, item: NetIncomeChartData, onClickSeeDetailNetIncome: () -> Unit) {
    var balance = "0"
    balance = try {
        val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###,###,###")
        formatter.format(item.balance)
    } catch (ex: Exception) {
        "0"
    }

    binding.tvBarchartTitle.text = item.title

    // Only non-negative values need a plus added, since the formatter already writes the minus: 0
    // becomes "+0" and -2500 becomes "-2,500".
    balance = if (item.balance >= 0) "+$balance"
    else "$balance"

    binding.tvBarchartMoney.text = balance

    handleBarChartNetIncome(binding.barChart, item)

    handleLineChartNetIncome(binding.lineChart, item)

    binding.tvSeeDetail.visibility = View.GONE
    binding.tvSeeDetail.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            onClickSeeDetailNetIncome()
        }
    })
}

fun bind(binding: ItemStatisticHistoryGramBinding, item: HistoryGram) {

}

/**
 * Sets up the bar chart as a static, non-interactive display with labels on the x axis and values
 * on the right-hand y axis only.
 */
private fun handleBarChartNetIncome(chart: BarChart, data: NetIncomeChartData) {
    var typefaceBold =
        Typeface.create(ResourcesCompat.getFont(chart.context, R.font.poppins), Typeface.ITALIC)
    val fontSize7 = chart.context.resources.getDimension(R.dimen.sp7)

    val xAxis: XAxis = chart.xAxis
    val yAxis: YAxis = chart.axisLeft
    val yAxis2: YAxis = chart.axisRight

    //X axis
    xAxis.valueFormatter = IndexAxisValueFormatter(data.chartXAsisValueList)
    // The IndexAxisValueFormatter above maps each integer x position to the label at that index in
    // chartXAsisValueList, so x = 0 shows the first label.
    xAxis.setLabelCount(2)
    xAxis.resetLabelCount()
    xAxis.typeface = typefaceBold
    xAxis.labelRotationAngle = -50f
    // getDimension returns pixels, while the chart expects a dp-like size, so dividing by
    // scaledDensity gets back the sp value: 14 px at a density of 2 gives 7.
    xAxis.setTextSize(fontSize7 / chart.context.resources.displayMetrics.scaledDensity)
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(true)

    //Y Axis
    yAxis.isEnabled = false
    //Y Axis 2
    yAxis2.resetLabelCount()
    yAxis2.typeface = ResourcesCompat.getFont(chart.context, R.font.poppins)
    // The left axis is disabled just above, so only this right axis draws y values and grid lines.
    yAxis2.valueFormatter = MyYAxisValueFormatter()
    yAxis2.setDrawGridLines(true)
    yAxis2.setDrawAxisLine(false)

    //data set
    val set = BarDataSet(data.barChartYAsisValueList, "")
    // All bars share one colour resolved from resources.
    set.colors = listOf(chart.context.getColorFromResId(R.color.red_spending_blur))
    val barData = BarData(set)
    // Each bar takes up 70% of the space between two x positions, which leaves a gap between bars.
    barData.barWidth = 0.7f
    chart.data = barData

    //Desc
    chart.description.isEnabled = false

    //legend (label title data)
    chart.legend.isEnabled = false

    //unit
    chart.setDrawValueAboveBar(false)

    //scale
    chart.setPinchZoom(false)
    chart.setScaleEnabled(false)

    //background
    chart.setDrawGridBackground(false)
    // Touch is off, so the chart cannot take scroll or tap gestures from the surrounding list.
    chart.setTouchEnabled(false)

    // Makes the chart recompute its ranges from the new data before the redraw that invalidate
    // asks for.
    chart.notifyDataSetChanged()
    chart.invalidate() // refresh
}

/**
 * Resolves a colour resource to an ARGB int through ContextCompat for the given context.
 */
private fun Context.getColorFromResId(id: Int) =
    ContextCompat.getColor(this, id)

/**
 * Mirrors the bar chart set-up for the line chart, using the same x labels and y-axis formatter,
 * and styles the line with resource colours.
 */
private fun handleLineChartNetIncome(chart: LineChart, data: NetIncomeChartData) {
    // The context comes from the root view, and the resources below are read from it.
    val context = chart.rootView.context

    var typefaceBold =
        Typeface.create(ResourcesCompat.getFont(context, R.font.poppins), Typeface.ITALIC)
    val fontSize7 = context.resources.getDimension(R.dimen.sp7)

    val xAxis: XAxis = chart.xAxis
    val yAxis: YAxis = chart.axisLeft
    val yAxis2: YAxis = chart.axisRight
    val lineDataSet = LineDataSet(data.lineChartYAsisValueList, "")

    //X axis
    xAxis.valueFormatter = IndexAxisValueFormatter(data.chartXAsisValueList)
    xAxis.setLabelCount(2)
    xAxis.resetLabelCount()
    xAxis.typeface = typefaceBold
    xAxis.labelRotationAngle = -50f
    // Same pixel-to-sp conversion as for the bar chart's x axis.
    xAxis.setTextSize(fontSize7 / context.resources.displayMetrics.scaledDensity)
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(true)

    //Y Axis
    yAxis.isEnabled = false
    //Y Axis 2
    yAxis2.resetLabelCount()
    yAxis2.typeface = ResourcesCompat.getFont(context, R.font.poppins)
    yAxis2.valueFormatter = MyYAxisValueFormatter()
    yAxis2.setDrawGridLines(true)

    //Desc
    chart.description.isEnabled = false

    //legend (label title data)
    chart.legend.isEnabled = false

    //scale
    chart.setPinchZoom(false)
    chart.setScaleEnabled(false)

    //background
    chart.setDrawGridBackground(false)
    chart.setTouchEnabled(false)

    // The line uses the same spending colour as the bars, and its point circles use the primary
    // colour for both the ring and the hole.
    lineDataSet.color = context.getColorFromResId(R.color.red_spending_blur)
    lineDataSet.lineWidth = Utils.convertDpToPixel(3f)
    lineDataSet.circleRadius = Utils.convertDpToPixel(3f)
    lineDataSet.circleHoleColor = context.getColorFromResId(R.color.primary_color)
    lineDataSet.setCircleColor(context.getColorFromResId(R.color.primary_color))
    val lineData = LineData(lineDataSet)
    // Data is attached only after all axis and data-set styling, and notifyDataSetChanged below
    // then recomputes ranges before the redraw.
    chart.data = lineData

    chart.notifyDataSetChanged()
    chart.invalidate()
}
