/*
 * Extension functions bind home-screen item models to their generated view bindings: the top
 * balance card, the month comparison chart with its top entries, the recent income and spending
 * lists, section titles and the premium banner. Each bind writes texts, icons and visibility from
 * the model and forwards taps to the caller's lambdas, so any state change happens outside and
 * appears only when bind runs again with a new model. The list-style binds share one private
 * helper that clears a LinearLayout and inflates a row for each SpendingDetail, IncomeDetail or
 * NativeAd item. Amounts use one US grouping pattern throughout, and every click listener ignores
 * taps within 500 ms of its previous one.
 */
package com.telbelix.moneymanagement.presentation.screens.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemHomeChartBinding
import com.telbelix.moneymanagement.databinding.ItemHomeRecentIncomeSpendingBinding
import com.telbelix.moneymanagement.databinding.ItemHomeTitleBinding
import com.telbelix.moneymanagement.databinding.ItemHomeTopBinding
import com.telbelix.moneymanagement.databinding.LayoutBannerUpdateAccountBinding
import com.telbelix.moneymanagement.presentation.screens.home.models.ChartWith3TopData
import com.telbelix.moneymanagement.presentation.screens.home.models.LatestIncome
import com.telbelix.moneymanagement.presentation.screens.home.models.LatestSpending
import com.telbelix.moneymanagement.presentation.screens.home.models.Premium
import com.telbelix.moneymanagement.presentation.screens.home.models.Title
import com.telbelix.moneymanagement.presentation.screens.home.models.TopHome
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import unnamed.AppSettings
import unnamed.getParentCategoryIcon

/**
 * Shows either the month total or a masked string, depending on isShowTotalTransaction, and wires
 * the eye icon and the info icon to the caller's callbacks.
 */
fun ItemHomeTopBinding.bind(
    topHome: TopHome, onChangeTotalBalanceStatus: (Boolean) -> Unit, onCuriousClick: (View) -> Unit
) {
    val resId = if (topHome.isShowTotalTransaction) {
        R.drawable.ic_eye_show
    } else R.drawable.ic_eye_hidden
    val totalTransaction =
        if (topHome.isShowTotalTransaction) {
            // The pattern has no fraction digits, so DecimalFormat rounds half-even to whole
            // units: 1234567.8 becomes "1,234,568" and the label reads "$ 1,234,568". Any
            // exception from the cast or the format falls back to "0".
            val totalThisMonth = try {
                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                format.applyPattern("#,###,###,###")
                format.format(topHome.totalThisMonthTransaction)
            } catch (e: Exception) {
                "0"
            }
            "$ $totalThisMonth"
        } else "********"

    ivShowHideTotalBalance.setImageResource(resId)
    tvTotalBalance.text = totalTransaction

    // Clicks within 500 ms of the previous one are ignored
    ivShowHideTotalBalance.setOnClickListener(object : View.OnClickListener {
        // Each listener object keeps its own last click time, so the debounce is per view and
        // starts over whenever bind sets a new listener.
        private var lastTimeClicked: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            // Sends the opposite of the flag captured at bind time; the icon and text change only
            // after the caller binds a new TopHome.
            onChangeTotalBalanceStatus(!topHome.isShowTotalTransaction)
        }
    })

    // Same 500 ms guard, passing the clicked view itself to onCuriousClick.
    ivCurious.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            onCuriousClick(v)
        }
    })
}

/**
 * Fills the chart card from ChartWith3TopData: the total, the percent change with its arrow,
 * localized titles, the two-bar chart and the rows under it.
 */
@SuppressLint("SetTextI18n")
fun ItemHomeChartBinding.bind(
    chartWith3TopData: ChartWith3TopData,
    onClickTopSpending: (SpendingDetail) -> Unit,
    onClickTopIncome: (IncomeDetail) -> Unit
) {
    val context = root.context
    // The list is untyped; only SpendingDetail, IncomeDetail and NativeAd entries are picked out
    // below, and entries of any other type are dropped.
    val threeTopList: List<Any> = chartWith3TopData.threeTopDataList
    val spendings = threeTopList.filterIsInstance<IncomeDetail>()
    // incomes collects the SpendingDetail entries and spendings the IncomeDetail entries; the
    // choice further down therefore shows SpendingDetail rows when id is 0.
    val incomes = threeTopList.filterIsInstance<SpendingDetail>()
    val nativeAds = threeTopList.filterIsInstance<NativeAd>()
    // Emptiness is judged on the whole list, ads included, so a list holding only ads hides the
    // empty message and still builds rows.
    val isEmptyList = threeTopList.isEmpty()
    // An id of 0 selects the spending wording and colors; any other id selects income.
    val isSpending = chartWith3TopData.id == 0

    // toInt truncates toward zero: -12.7 becomes -12 and is shown as "12%" with the down arrow,
    // while 0.6 becomes 0 and gets the right-pointing arrow.
    val differentPercent = chartWith3TopData.incomeSpendingDifferentPercent.toInt()
    tvEmptyTopSpendingIncome.visibility = if (isEmptyList) View.VISIBLE else View.GONE

    val totalTransaction = try {
        val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
        format.applyPattern("#,###,###,###")
        format.format(chartWith3TopData.totalTransaction)
    } catch (e: Exception) {
        "0"
    }
    tvTotalThisMonthTransaction.text = "$ $totalTransaction"
    tvPercentChanges.text = "${abs(differentPercent)}%"
    ivArrow.setImageResource(
        when {
            differentPercent > 0 -> R.drawable.ic_arrow_chart_up
            differentPercent < 0 -> R.drawable.ic_arrow_chart_down
            else -> R.drawable.ic_arrow_right_chart
        },
    )

    tvDescriptionOfTotalThisMonthTransaction.text = context.getString(
        R.string.chart_description,
        if (isSpending) context.getString(R.string.spending) else context.getString(R.string.income)
    )

    // Title Top
    val topTitle =
        context.getString(R.string.title_top_transaction, context.getString(if (isSpending) {
            // With language "vi", a differently capitalized resource supplies the word inserted
            // into the title.
            if (AppSettings.language == "vi") R.string.spending_uppercase else R.string.spending
        } else {
            if (AppSettings.language == "vi") R.string.income_first_letter_uppercase else R.string.income
        }))
    tvTopTransaction.text = topTitle


    //Empty title
    tvEmptyTopSpendingIncome.text = context.getString(R.string.top_spending_income_show_here,
        if (isSpending) context.getString(R.string.spending) else context.getString(R.string.income))


    // Chart
    this.barChart.handleBarChart(isSpending, chartWith3TopData.barEntryList)

    // Top after graph
    val listItems: MutableList<Any> = mutableListOf()
    // Transaction rows are added first and ads after them, so ads always follow the transactions.
    listItems.addAll(if (isSpending) incomes else spendings)
    listItems.addAll(nativeAds)
    // When the source list is empty, the container is cleared so rows from an earlier bind do not
    // stay visible.
    if (!isEmptyList) {
        val onView: (Any) -> Unit = { item ->
            if (item is IncomeDetail) {
                onClickTopIncome(item)
            } else if (item is SpendingDetail) {
                onClickTopSpending(item)
            }
        }

        llContainerTopTransaction.addPopularViewToLayout(context, listItems, onView)
    } else llContainerTopTransaction.removeAllViews()
}

/**
 * Styles the bar chart and loads the entries. The x labels map index 0 to the previous month and 1
 * to this month, so entries are expected at x 0 and 1; the left axis is hidden and the right one
 * carries the value labels.
 */
private fun BarChart.handleBarChart(isSpending: Boolean, barEntryList: List<BarEntry>) {
    val font = ResourcesCompat.getFont(context, R.font.poppins)
    // Handle x Axis
    val xAxis = this.xAxis
    xAxis.valueFormatter =
        IndexAxisValueFormatter(
            listOf(
                context.getString(R.string.previous_month),
                context.getString(R.string.this_month),
            ),
        )
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawAxisLine(false)
    xAxis.typeface = font
    xAxis.textColor = context.getColorFromResId(R.color.text_primary)
    xAxis.setDrawGridLines(false)
    // Handle x Axis

    // Handle y Axis left
    val axisLeft = this.axisLeft
    // BarDataSet defaults to the left axis, so this minimum keeps the bars rooted at zero even
    // though that axis is not drawn.
    axisLeft.axisMinimum = 0f
    axisLeft.isEnabled = false
    // Handle y Axis left

    // Handle y Axis right
    val axisRight = this.axisRight
    axisRight.setDrawAxisLine(false)
    axisRight.typeface = font
    axisRight.textColor = context.getColorFromResId(R.color.text_primary)
    axisRight.valueFormatter = MyYAxisValueFormatter()
    axisRight.axisMinimum = 0f
    // Forcing exactly two labels places them at the bottom and the top of the right axis range.
    axisRight.setLabelCount(2, true)
    axisRight.setDrawGridLines(false)
    // Handle y Axis right

    // Bind data to chart
    val dataSet = BarDataSet(barEntryList, "")
    // MPAndroidChart picks colors by entry index modulo the list size, so with entries at 0 and 1
    // the previous month bar uses the blurred shade and this month's bar the full shade.
    dataSet.colors = if (isSpending) listOf(
        this.context.getColorFromResId(R.color.red_spending_blur),
        this.context.getColorFromResId(R.color.red_spending)
    )
    else listOf(
        this.context.getColorFromResId(R.color.blue_income_blur),
        this.context.getColorFromResId(R.color.blue_income)
    )

    dataSet.valueTextColor = context.getColorFromResId(R.color.text_primary)
    val barData = BarData(dataSet)
    // Bar width is measured in x units, so each bar spans half the distance between the two
    // months.
    barData.barWidth = 0.5F
    this.data = barData

    // Handle common
    this.description.isEnabled = false
    this.legend.isEnabled = false
    this.setPinchZoom(false)
    this.setScaleEnabled(false)
    this.setDrawGridBackground(false)
    // The chart is display only: touch, zoom and scaling are all off.
    this.setTouchEnabled(false)
    // notifyDataSetChanged recomputes the axis ranges from the new data before invalidate redraws
    // the chart.
    this.notifyDataSetChanged()
    this.invalidate()
}

/**
 * Lists the latest incomes; the empty text reuses the latest_spending_will_show_here string with
 * the capitalized income word inserted.
 */
fun ItemHomeRecentIncomeSpendingBinding.bind(
    latestIncome: LatestIncome,
    onClickIncome: (IncomeDetail) -> Unit
) {
    val incomeList = latestIncome.incomeList
    val isEmptyList = latestIncome.incomeList.isEmpty()
    val context = root.context
    val emptyText = context.getString(
        R.string.latest_spending_will_show_here,
        context.getString(R.string.income_first_letter_uppercase)
    )
    this.tvEmpty.visibility = if (isEmptyList) View.VISIBLE else View.GONE
    this.tvEmpty.text = emptyText
    // Only IncomeDetail taps are forwarded; taps on rows of other types do nothing here.
    val onView: (Any) -> Unit = { item ->
        if (item is IncomeDetail) {
            onClickIncome(item)
        }
    }
    if (!isEmptyList) containerLayout.addPopularViewToLayout(
        root.context,
        incomeList,
        onView,
    ) else containerLayout.removeAllViews()
}

/**
 * Spending counterpart of the income binder; it builds the click lambda only when there are rows
 * to show.
 */
fun ItemHomeRecentIncomeSpendingBinding.bind(
    latestSpending: LatestSpending,
    onClickSpending: (SpendingDetail) -> Unit
) {
    val spendingList = latestSpending.spendingList
    val isEmptyList = spendingList.isEmpty()
    val emptyText = tvEmpty.context.getString(
        R.string.latest_spending_will_show_here,
        tvEmpty.context.getString(R.string.spending_first_letter_uppercase)
    )
    tvEmpty.text = emptyText
    tvEmpty.visibility = if (isEmptyList) View.VISIBLE else View.GONE
    if (!isEmptyList) {
        val onView: (Any) -> Unit = { item ->
            if (item is SpendingDetail) {
                onClickSpending(item)
            }
        }
        containerLayout.addPopularViewToLayout(
            root.context,
            spendingList,
            onView,
        )
    } else containerLayout.removeAllViews()
}

/**
 * Sets the title and subtitle texts; a subtitle tap, debounced by 500 ms, reports title.id to
 * onSubTitleClick.
 */
fun ItemHomeTitleBinding.bind(title: Title, onSubTitleClick: (Int) -> Unit) {
    tvTitle.text = title.title
    val subTitle = title.subTitle
    tvSubTitle.text = subTitle
    tvSubTitle.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            onSubTitleClick(title.id)
        }
    })
}

fun LayoutBannerUpdateAccountBinding.bind(premium: Premium, onBuyPremiumClick: () -> Unit) {
    // The dimension is converted to pixels and, through cornerRadius, rounds all four corners, not
    // only the top-left one.
    val topLeftRadius = root.context.resources.getDimensionPixelOffset(R.dimen.dp5).toFloat()
    val gradientStartColor =
        ContextCompat.getColor(root.context, R.color.primary_color)
    val gradientEndColor =
        ContextCompat.getColor(
            root.context,
            R.color.primary_color_banner_dark
        )

    // Two stops, painted left to right from primary_color to primary_color_banner_dark.
    val colors = IntArray(2)
    colors[0] = gradientStartColor
    colors[1] = gradientEndColor

    val gradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = topLeftRadius
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        this.colors = colors
    }
    root.background = gradientDrawable
    // Visibility follows premium.isShow alone; the background and the click listener are set in
    // either case.
    root.visibility = if (!premium.isShow) View.GONE else View.VISIBLE
    tvBuyPremium.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            onBuyPremiumClick()
        }
    })
}

/**
 * Rebuilds the container from scratch: it removes the existing children, then inflates one row per
 * item according to its type and appends it with spacing margins. An item of any other type throws
 * IllegalArgumentException, so callers must pass only these three types.
 */
@SuppressLint("SetTextI18n")
private fun LinearLayout.addPopularViewToLayout(
    context: Context,
    listItems: List<Any>,
    onClickView: (Any) -> Unit
) {
    this.removeAllViews()
    listItems.forEachIndexed { index, item ->
        val itemLayout: View = when (item) {
            is SpendingDetail -> {
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.layout_item_spending_detail, this, false)
                val ivIcon = itemView.findViewById<ImageView>(R.id.iv_category)
                val tvName = itemView.findViewById<TextView>(R.id.tv_spending_name)
                val tvCost = itemView.findViewById<TextView>(R.id.tv_budget)
                val tvTime = itemView.findViewById<TextView>(R.id.tv_date)
                tvName.text = item.name
                // Cost goes through the same pattern as the totals but without a currency sign:
                // 2500 becomes "2,500", and any exception yields "0".
                val rawCost = item.cost.toDouble()
                val cost = try {
                    val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    format.applyPattern("#,###,###,###")
                    format.format(rawCost)
                } catch (e: Exception) {
                    "0"
                }
                tvCost.text = cost
                tvTime.text = item.dateTime
                // The icon comes from the category's parent id, not from the category itself.
                ivIcon.setImageResource(getParentCategoryIcon(item.category.parentCategoryId))
                itemView.setOnClickListener(object : View.OnClickListener {
                    private var lastTimeClicked: Long = 0

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                            return
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime()
                        onClickView(item)
                    }
                })
                itemView
            }

            is IncomeDetail -> {
                // Same steps as the spending row, using the income layout and its name view.
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.layout_item_income_detail, this, false)
                val ivIcon = itemView.findViewById<ImageView>(R.id.iv_category)
                val tvName = itemView.findViewById<TextView>(R.id.tv_income_name)
                val tvCost = itemView.findViewById<TextView>(R.id.tv_budget)
                val tvTime = itemView.findViewById<TextView>(R.id.tv_date)

                tvName.text = item.name
                val rawCost = item.cost.toDouble()
                val cost = try {
                    val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    format.applyPattern("#,###,###,###")
                    format.format(rawCost)
                } catch (e: Exception) {
                    "0"
                }
                tvCost.text = cost
                tvTime.text = item.dateTime
                ivIcon.setImageResource(getParentCategoryIcon(item.category.parentCategoryId))
                itemView.setOnClickListener(object : View.OnClickListener {
                    private var lastTimeClicked: Long = 0

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                            return
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime()
                        onClickView(item)
                    }
                })
                itemView
            }

            is NativeAd -> {
                val adView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_native_ads_normal_type, null) as NativeAdView
                val titleView: TextView = adView.findViewById(R.id.tv_ads_title)
                val actionView: TextView = adView.findViewById(R.id.tv_ads_action)
                val ratingView: TextView = adView.findViewById(R.id.tv_ads_rating)
                val mediaView: ImageView = adView.findViewById(R.id.iv_image_ads)

                titleView.text = item.headline
                // A missing star rating shows "0.0".
                ratingView.text = item.starRating?.toString() ?: "0.0"
                // The image is shown only when the ad has an icon with a drawable.
                item.icon?.drawable?.let { mediaView.setImageDrawable(it) }
                actionView.text = item.callToAction
                // The whole ad view is registered as the call-to-action view, so a tap anywhere on
                // it counts as an ad click.
                adView.callToActionView = adView
                // setNativeAd runs after the asset views are filled and the click view is set, and
                // it registers the ad with this view.
                adView.setNativeAd(item)
                adView
            }

            else -> throw IllegalArgumentException("Unsupported item type")
        }
        val margin = context.resources.getDimensionPixelOffset(R.dimen.dp5)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With three rows, the first has no top margin, the second and third get dp5 above, and
        // only the third gets dp5 below; a single row gets only the bottom margin.
        layoutParams.topMargin = if (index == 0) 0 else margin
        layoutParams.bottomMargin = if (index == listItems.size - 1) margin else 0
        itemLayout.layoutParams = layoutParams
        this.addView(itemLayout)
    }
}

/**
 * Shorthand for ContextCompat.getColor, used by the chart styling.
 */
private fun Context.getColorFromResId(id: Int): Int {
    return ContextCompat.getColor(this, id)
}
