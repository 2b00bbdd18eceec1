/*
 * Binds the transaction screen's view bindings to their models through extension functions: a
 * header of totals, per-day rows, income and spending detail rows, goal calculators, and
 * horizontally scrolling strips of pinned entries. Amounts are either passed to toCurrencyFormat,
 * or parsed to Double and run through a US-locale DecimalFormat with grouping and no fraction
 * digits; if formatting throws, the text falls back to "0". Pinned strips are rebuilt in code on
 * every bind. The container is cleared, a total card is added first, then one inflated card per
 * entry, each with a 500 ms click debounce, a left margin, and a right margin on the last card
 * only. The mixed pinned bind hands each entry to pinnedIncomeHandler or pinnedSpendingHandler,
 * which build cards the same way one entry at a time.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemTransactionHeaderBinding
import com.telbelix.moneymanagement.databinding.ItemTransactionTimeBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeCalculatorBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeDetailBinding
import com.telbelix.moneymanagement.databinding.LayoutItemPinnedTransactionBinding
import com.telbelix.moneymanagement.databinding.LayoutItemSpendingCalculatorBinding
import com.telbelix.moneymanagement.databinding.LayoutItemSpendingDetailBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeCalculator
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeTime
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.PinnedIncome
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.PinnedSpending
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingCalculator
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingTime
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.PinnedTransaction
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.TransactionHeader
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.TransactionTime

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import unnamed.DateUtils
import unnamed.getParentCategoryIcon
import unnamed.toCurrencyFormat

/**
 * No arithmetic happens here: income, spending and balance are shown exactly as the model holds
 * them, and the balance goes to tvRemainingTransaction.
 */
@SuppressLint("SimpleDateFormat")
fun ItemTransactionHeaderBinding.bind(
    transactionHeader: TransactionHeader
) {
    tvTotalIncome.text = transactionHeader.totalIncome.toCurrencyFormat()
    tvTotalSpending.text = transactionHeader.totalSpending.toCurrencyFormat()
    tvRemainingTransaction.text = transactionHeader.balance.toCurrencyFormat()
}

/**
 * Turns a cost string into whole-number text with comma grouping. Commas are stripped before
 * parsing, so grouped and plain input parse the same: both "1,234,567" and "1234567" give
 * "1,234,567", and "1,500.75" becomes 1500.75 and then "1,501".
 */
fun getProcessedIncomeAmount(amount: String): String {
    val isFormatAlreadyIncomingIncome = amount.contains(",")
    val incomeAmount = if (isFormatAlreadyIncomingIncome) {
        amount.replace(",", "").toDouble()
    } else {
        amount.toDouble()
    }

    // Only the formatting step is inside the try; a failure while formatting yields "0" instead of
    // an amount.
    return try {
        // The cast to DecimalFormat lets applyPattern replace the locale default pattern.
        // Locale.US fixes the grouping separator as a comma whatever the device locale is.
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        // The pattern has no fraction part, so fractions are rounded away using DecimalFormat's
        // default half-even mode: 2.5 shows "2" and 3.5 shows "4". The grouping size comes from
        // the last group, so a comma is placed every three digits.
        formatter.applyPattern("#,###,###,###")
        formatter.format(incomeAmount)
    } catch (e: Exception) {
        "0"
    }
}

/**
 * Inflates one pinned-spending card into the given horizontal row, fills it from the
 * SpendingDetail, wires a debounced click that passes that detail back, and appends the card.
 * isLast only controls the trailing margin. The mixed pinned bind calls this once per spending
 * entry in list order, so cards appear in the order they are passed in.
 */
fun pinnedSpendingHandler(context: Context, isLast: Boolean, horizontalLinearLayout: LinearLayout, availablePinnedSpending: SpendingDetail, onClickPinnedSpending: (SpendingDetail) -> Unit) {
    val itemPinnedSpending =
        LayoutInflater.from(context).inflate(R.layout.item_pinned_spending, horizontalLinearLayout, false)
    val ivCategory = itemPinnedSpending.findViewById<ImageView>(R.id.iv_category)
    val tvName = itemPinnedSpending.findViewById<TextView>(R.id.tv_name)
    val tvBudget = itemPinnedSpending.findViewById<TextView>(R.id.tv_budget)
    val tvTimeAndTransactionNote = itemPinnedSpending.findViewById<TextView>(R.id.tv_time_and_transaction_note)
    val time = availablePinnedSpending.dateTime
    // An empty note falls back to the R.string.note text, so the second line always has two parts,
    // as in "<dateTime> ~ <note label>".
    val note: String = availablePinnedSpending.note.ifEmpty { context.getString(R.string.note) }
    val timeAndNoteText = "$time ~ $note"
    // Unlike getProcessedIncomeAmount, this path does not strip commas before parsing the cost
    // string.
    val parseAmount = availablePinnedSpending.cost.toDouble()
    val amount = try {
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###,###,###")
        formatter.format(parseAmount).toString()
    } catch (e: Exception) {
        "0"
    }

    ivCategory.setImageResource(getParentCategoryIcon(availablePinnedSpending.category.parentCategoryId))
    tvName.text = availablePinnedSpending.name
    // The "$ " prefix is literal text and does not come from the locale.
    tvBudget.text = "$ $amount"
    tvTimeAndTransactionNote.text = timeAndNoteText
    // Each anonymous listener keeps its own lastTimeClicked, so the debounce applies to each card
    // separately, not across cards.
    itemPinnedSpending.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            // A click less than 500 ms after the last accepted one is dropped. If a click is
            // accepted at 1000 ms, one at 1300 is ignored and one at 1600 passes, since 600 >=
            // 500. lastTimeClicked starts at 0, so the first click passes once more than 500 ms
            // have elapsed since boot.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            // Only accepted clicks update the timestamp, so taps every 100 ms still let one click
            // through every 500 ms.
            lastTimeClicked = SystemClock.elapsedRealtime()

            onClickPinnedSpending(availablePinnedSpending)
        }
    })
    // Every card gets a dp10 left margin and only the last also gets one on the right. Cards are
    // therefore separated by a single dp10 gap, and the strip ends with the same gap.
    val margin10dp = context.resources.getDimensionPixelOffset(R.dimen.dp10)
    val marginRight = if (isLast) margin10dp else 0
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(
            margin10dp, 0, marginRight, 0
        )
    }
    itemPinnedSpending.layoutParams = layoutParams
    // Cards are appended at the end, so the order of calls decides the order of cards.
    horizontalLinearLayout.addView(itemPinnedSpending)
}

/**
 * Income counterpart of pinnedSpendingHandler, called here only from the mixed pinned bind. The
 * amount goes through getProcessedIncomeAmount, so a grouped cost such as "1,200" is accepted.
 */
@SuppressLint("SetTextI18n")
private fun pinnedIncomeHandler(context: Context, isLast: Boolean, layout: LinearLayout, availablePinnedIncome: IncomeDetail, onClickPinnedIncome: (IncomeDetail) -> Unit) {
    val itemPinnedIncome =
        LayoutInflater.from(context).inflate(R.layout.item_pinned_income, layout, false)
    val ivCategory = itemPinnedIncome.findViewById<ImageView>(R.id.iv_category)
    val tvName = itemPinnedIncome.findViewById<TextView>(R.id.tv_name)
    val tvBudget = itemPinnedIncome.findViewById<TextView>(R.id.tv_budget)
    val tvTimeAndTransactionNote = itemPinnedIncome.findViewById<TextView>(R.id.tv_time_and_transaction_note)

    val time = availablePinnedIncome.dateTime
    val note: String = availablePinnedIncome.note.ifEmpty { context.getString(R.string.note) }
    val timeAndNoteText = "$time ~ $note"

    ivCategory.setImageResource(getParentCategoryIcon(availablePinnedIncome.category.parentCategoryId))
    tvName.text = availablePinnedIncome.name
    tvBudget.text = "$ ${getProcessedIncomeAmount(availablePinnedIncome.cost)}"
    tvTimeAndTransactionNote.text = timeAndNoteText
    // Same per-card 500 ms debounce as the spending cards, with its own timestamp.
    itemPinnedIncome.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()

            onClickPinnedIncome(availablePinnedIncome)
        }
    })
    val margin10dp = context.resources.getDimensionPixelOffset(R.dimen.dp10)
    val marginRight = if (isLast) margin10dp else 0
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(margin10dp, 0, marginRight, 0)
    }
    itemPinnedIncome.layoutParams = layoutParams
    layout.addView(itemPinnedIncome)
}

/**
 * Binds an income day row. The date shows the localized "today" label when it equals
 * DateUtils.getToday exactly; otherwise it shows the first two "/"-separated parts joined by a
 * space, so "a/b/c" becomes "a b". The sub-label comes from DateUtils.getDayLabel, with "Unk"
 * shown when that is null or empty.
 */
@SuppressLint("SimpleDateFormat")
fun ItemTransactionTimeBinding.bind(time: IncomeTime) {
    val context = root.context
    val subTime = DateUtils.getDayLabel(context, time.time)
    var profitTime = time.time
    // Unless the value equals today, time.time must contain at least one "/", because the else
    // branch reads parts 0 and 1.
    val profitTimeParse = profitTime.split("/")
    val today = DateUtils.getToday()
    // "Today" is found by exact string equality, so DateUtils.getToday must produce the same
    // format as time.time.
    val isToday = today == time.time

    profitTime = if (isToday) {
        root.context.getString(R.string.today)
    } else {
        "${profitTimeParse[0]} ${profitTimeParse[1]}"
    }

    tvTime.text = profitTime
    tvSubTime.text = subTime.let {
        if (it.isNullOrEmpty()) "Unk" else it
    }

    val formatterAmount = try {
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###,###,###")
        // totalIncome goes straight to format without parsing; if format rejects the value, the
        // catch shows "0".
        formatter.format(time.totalIncome)
    } catch (e: Exception) {
        "0"
    }

    // Income totals always get a literal "+ " prefix with a space.
    tvTotalIncome.text = "+ $formatterAmount"
}

/**
 * Same date handling as the income day row, but the amount is a signed net total.
 */
@SuppressLint("SimpleDateFormat")
fun ItemTransactionTimeBinding.bind(time: TransactionTime) {
    val context = root.context
    val subTime = DateUtils.getDayLabel(context, time.time)
    var profitTime = time.time
    val profitTimeParse = profitTime.split("/")
    val today = DateUtils.getToday()
    val isToday = today == time.time
    val amount = time.totalAmount
    // Only non-negative totals get an explicit "+"; negatives rely on the formatter's own minus
    // sign. For example, 2500 shows "+2,500", -1500 shows "-1,500" and 0 shows "+0".
    val sign = if (amount >= 0) "+" else ""
    profitTime = if (isToday) {
        root.context.getString(R.string.today)
    } else {
        "${profitTimeParse[0]} ${profitTimeParse[1]}"
    }

    tvTime.text = profitTime
    tvSubTime.text = subTime.let {
        if (it.isNullOrEmpty()) "Unk" else it
    }

    val formatAmount = try {
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###,###,###")
        formatter.format(amount)
    } catch (e: Exception) {
        "0"
    }

    tvTotalIncome.text = "$sign$formatAmount"
}

/**
 * Spending day row: same date handling, with the total prefixed by a literal "- ".
 */
@SuppressLint("SimpleDateFormat")
fun ItemTransactionTimeBinding.bind(time: SpendingTime) {
    val context = root.context
    val subTime = DateUtils.getDayLabel(context, time.time)
    var profitTime = time.time
    val profitTimeParse = profitTime.split("/")
    val today = DateUtils.getToday()
    val isToday = today == time.time

    profitTime = if (isToday) {
        root.context.getString(R.string.today)
    } else {
        "${profitTimeParse[0]} ${profitTimeParse[1]}"
    }

    tvTime.text = profitTime
    tvSubTime.text = subTime.let {
        if (it.isNullOrEmpty()) "Unk" else it
    }

    val formatterAmount = try {
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###,###,###")
        formatter.format(time.totalSpending)
    } catch (e: Exception) {
        "0"
    }

    tvTotalIncome.text = "- $formatterAmount"
}

/**
 * Shows income, the goal twice (detail text and bar label), the progress bar and the reach
 * percentage. incomeGoalAchieved may be null: progress and percentage then fall back to 0, and the
 * remaining text is null, which leaves that TextView empty.
 */
@SuppressLint("SetTextI18n")
fun LayoutItemIncomeCalculatorBinding.bind(incomeCalculator: IncomeCalculator) {
    val context = root.context
    // Both initial values are overwritten before use; isGoalAchieved is read only in the achieved
    // branch.
    var isGoalAchieved: String? = "0"
    var remaining: String? = "0"

    tvTotalIncomeDetail.text = incomeCalculator.income
    tvIncomeGoal.text = incomeCalculator.goal
    tvGoalOfBar.text = incomeCalculator.goal
    progressBarIncome.progress = incomeCalculator.incomeGoalAchieved?.progress ?: 0
    if (incomeCalculator.incomeGoalAchieved?.isAchieved == true) {
        isGoalAchieved = context.getString(R.string.goal_achieved)
        // When the goal is achieved, the remaining figure appears on a second line under the label
        // with an up arrow, such as "(500↑)". The == true check above proves incomeGoalAchieved is
        // non-null, which allows the plain dot access here.
        remaining = "$isGoalAchieved\n(${incomeCalculator.incomeGoalAchieved.remaining}↑)"
    } else {
        remaining = incomeCalculator.incomeGoalAchieved?.remaining
    }
    tvRemainingIncome.text = remaining
    val reach = context.getString(R.string.reach)
    // The percentage uses the same progress value and the same 0 fallback as the bar, so the label
    // and the bar always agree.
    tvGoalReachPercent.text = "$reach ${incomeCalculator.incomeGoalAchieved?.progress ?: 0}%"
}

/**
 * Binds one income row: pin icon visibility, name, date, category icon and grouped amount, plus a
 * debounced click that passes this IncomeDetail back.
 */
fun LayoutItemIncomeDetailBinding.bind(incomeDetail: IncomeDetail, onClickIncomeDetail: (IncomeDetail) -> Unit) {
    ivPin.visibility = if (incomeDetail.isPinned) View.VISIBLE else View.GONE
    tvIncomeName.text = incomeDetail.name
    tvDate.text = incomeDetail.dateTime
    val icon = getParentCategoryIcon(incomeDetail.category.parentCategoryId)
    ivCategory.setImageResource(icon)
    // The constraints are cloned from rootView, edited, then applied back. Both the pinned and
    // unpinned paths set the margins, so binding an unpinned item after a pinned one clears the
    // dp7 top and end offset.
    val cs = ConstraintSet()
    cs.clone(rootView)
    val pinnedIconMargin = root.context.resources.getDimensionPixelOffset(R.dimen.dp7)
    cs.setMargin(R.id.ll_income_detail, ConstraintSet.TOP, if (incomeDetail.isPinned) pinnedIconMargin else 0)
    cs.setMargin(R.id.ll_income_detail, ConstraintSet.END, if (incomeDetail.isPinned) pinnedIconMargin else 0)
    cs.applyTo(rootView)
    // Income amounts go through getProcessedIncomeAmount, which strips commas before parsing.
    tvBudget.text = getProcessedIncomeAmount(incomeDetail.cost)
    // Setting a new listener replaces the previous one on each bind, so the debounce timestamp
    // starts fresh for the newly bound item.
    root.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()

            onClickIncomeDetail(incomeDetail)
        }
    })
}

/**
 * Spending row counterpart: it offsets cv_spending_detail instead of ll_income_detail and formats
 * the cost inline without stripping commas.
 */
fun LayoutItemSpendingDetailBinding.bind(spendingDetail: SpendingDetail, onClickSpendingDetail: (SpendingDetail) -> Unit) {
    ivPin.visibility = if (spendingDetail.isPinned) View.VISIBLE else View.GONE
    tvSpendingName.text = spendingDetail.name
    tvDate.text = spendingDetail.dateTime
    val icon = getParentCategoryIcon(spendingDetail.category.parentCategoryId)
    ivCategory.setImageResource(icon)
    val cs = ConstraintSet()
    cs.clone(rootView)
    val pinnedIconMargin = root.context.resources.getDimensionPixelOffset(R.dimen.dp7)
    cs.setMargin(R.id.cv_spending_detail, ConstraintSet.TOP, if (spendingDetail.isPinned) pinnedIconMargin else 0)
    cs.setMargin(R.id.cv_spending_detail, ConstraintSet.END, if (spendingDetail.isPinned) pinnedIconMargin else 0)
    cs.applyTo(rootView)
    val parseAmount = spendingDetail.cost.toDouble()
    val budgetText = try {
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###,###,###")
        formatter.format(parseAmount).toString()
    } catch (e: Exception) {
        "0"
    }
    tvBudget.text = budgetText

    // Same 500 ms per-row debounce as the income row.
    root.setOnClickListener(object : View.OnClickListener {
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                return
            }
            lastTimeClicked = SystemClock.elapsedRealtime()

            onClickSpendingDetail(spendingDetail)
        }
    })
}

/**
 * Only the total text is bound, and spendingTotal is shown exactly as the model holds it.
 */
fun LayoutItemSpendingCalculatorBinding.bind(spendingCalculator: SpendingCalculator) {
    tvTotalSpending.text = spendingCalculator.spendingTotal
}

/**
 * Rebuilds the pinned-income strip from scratch. It creates a horizontal LinearLayout inside a
 * HorizontalScrollView, adds a total card, then adds one card per entry in list order. Nothing is
 * kept between binds, so each call inflates one more card than the list has entries.
 */
@SuppressLint("SetTextI18n")
fun LayoutItemPinnedTransactionBinding.bind(pinnedIncome: PinnedIncome, onClickPinnedIncome: (IncomeDetail) -> Unit) {
    val pinnedIncomeList = pinnedIncome.pinnedIncomeList
    val context = root.context
    val pinnedIncomeTitle = context.getString(R.string.pinned_income)
    tvTitle.text = pinnedIncomeTitle
    // Clearing first makes a repeated bind replace the strip instead of stacking a second one
    // beneath it.
    llPinnedTransaction.removeAllViews()
    val layout = LinearLayout(context)
    layout.orientation = LinearLayout.HORIZONTAL
    // Anonymous HorizontalScrollView that asks its ancestors not to intercept touches from
    // ACTION_DOWN through moves, then releases that request on up or cancel. This keeps an
    // enclosing scroller from taking over a horizontal drag inside the strip. ViewGroup passes
    // requestDisallowInterceptTouchEvent up the whole parent chain.
    val horizontalScrollView =
        object : HorizontalScrollView(context) {
            private var startX = 0f

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouchEvent(
                motionEvent: MotionEvent
            ): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = motionEvent.x
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // The superclass still performs the actual scrolling and decides the return value.
                return super.onTouchEvent(motionEvent)
            }
        }
    horizontalScrollView.isHorizontalScrollBarEnabled = false
    // The LinearLayout is the scroll view's single child, as HorizontalScrollView allows only one;
    // every card goes into that layout.
    horizontalScrollView.addView(layout)
    // The total card is added before any entry, so it is always first in the strip, even when the
    // list is empty.
    val totalPinnedIncome = LayoutInflater.from(context)
        .inflate(R.layout.item_pinned_total_amount_income_spending, layout, false)
    val tvTitleTotal = totalPinnedIncome.findViewById<TextView>(R.id.tv_title)
    tvTitleTotal.text = context.getString(R.string.title_total)
    val tvTotalAmount = totalPinnedIncome.findViewById<TextView>(R.id.tv_amount)
    // The total uses toCurrencyFormat, while the entry cards below use getProcessedIncomeAmount.
    tvTotalAmount.text = "$ ${pinnedIncome.totalPinnedIncomeAmount.toCurrencyFormat()}"
    layout.addView(totalPinnedIncome)
    pinnedIncomeList.forEachIndexed { index, availablePinnedIncome ->
        val itemPinnedIncome =
            LayoutInflater.from(context).inflate(R.layout.item_pinned_income, layout, false)

        val ivCategory = itemPinnedIncome.findViewById<ImageView>(R.id.iv_category)
        val tvName = itemPinnedIncome.findViewById<TextView>(R.id.tv_name)
        val tvBudget = itemPinnedIncome.findViewById<TextView>(R.id.tv_budget)
        val tvTimeAndTransactionNote = itemPinnedIncome.findViewById<TextView>(R.id.tv_time_and_transaction_note)
        val note: String = availablePinnedIncome.note.ifEmpty { context.getString(R.string.note) }
        val timeAndNoteText = "${availablePinnedIncome.dateTime} ~ $note"
        ivCategory.setImageResource(getParentCategoryIcon(availablePinnedIncome.category.parentCategoryId))
        tvName.text = availablePinnedIncome.name
        tvBudget.text = "$ ${getProcessedIncomeAmount(availablePinnedIncome.cost)}"
        tvTimeAndTransactionNote.text = timeAndNoteText
        itemPinnedIncome.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                onClickPinnedIncome(availablePinnedIncome)
            }
        })
        // The dimension is read on every iteration; with one entry, index 0 is also the last and
        // gets both margins.
        val margin10dp = context.resources.getDimensionPixelOffset(R.dimen.dp10)

        // An empty list adds no entry cards, so no card gets the trailing margin.
        val marginRight =
            if (index == pinnedIncomeList.size - 1) margin10dp else 0
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                margin10dp, 0, marginRight, 0
            )
        }
        itemPinnedIncome.layoutParams = layoutParams

        layout.addView(itemPinnedIncome)
    }
    // The scroll view fills the width of llPinnedTransaction and wraps its height; it is attached
    // only after its content is complete.
    val layoutParamsScrollView = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    )
    horizontalScrollView.layoutParams = layoutParamsScrollView
    llPinnedTransaction.addView(horizontalScrollView)
}

/**
 * Spending version of the pinned strip with the same structure. Entry amounts use the inline
 * DecimalFormat path, as pinnedSpendingHandler does, rather than getProcessedIncomeAmount.
 */
@SuppressLint("SetTextI18n")
fun LayoutItemPinnedTransactionBinding.bind(pinnedSpending: PinnedSpending, onClickPinnedSpending: (SpendingDetail) -> Unit) {

    val pinnedSpendingList = pinnedSpending.pinnedSpendingList
    val context = root.context
    tvTitle.text = context.getString(R.string.pinned_spending)
    // Cleared first for the same reason as the income strip: a repeated bind must not add a second
    // scroll view.
    llPinnedTransaction.removeAllViews()
    val layout = LinearLayout(context)
    layout.orientation = LinearLayout.HORIZONTAL
    val horizontalScrollView =
        object : HorizontalScrollView(context) {
            private var startX = 0f

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouchEvent(
                motionEvent: MotionEvent
            ): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = motionEvent.x
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                return super.onTouchEvent(motionEvent)
            }
        }
    horizontalScrollView.isHorizontalScrollBarEnabled = false
    horizontalScrollView.addView(layout)

    val totalPinnedSpending = LayoutInflater.from(context)
        .inflate(R.layout.item_pinned_total_amount_income_spending, layout, false)
    val tvTitleTotal = totalPinnedSpending.findViewById<TextView>(R.id.tv_title)
    tvTitleTotal.text = context.getString(R.string.title_total)
    val tvTotalAmount = totalPinnedSpending.findViewById<TextView>(R.id.tv_amount)
    tvTotalAmount.text = "$ ${pinnedSpending.totalPinnedSpendingAmount.toCurrencyFormat()}"
    layout.addView(totalPinnedSpending)
    // The loop body matches pinnedSpendingHandler, except that the last index is computed inline
    // from pinnedSpendingList.
    pinnedSpendingList.forEachIndexed { index, availablePinnedSpending ->
        val itemPinnedSpending =
            LayoutInflater.from(context).inflate(R.layout.item_pinned_spending, layout, false)
        val ivCategory = itemPinnedSpending.findViewById<ImageView>(R.id.iv_category)
        val tvName = itemPinnedSpending.findViewById<TextView>(R.id.tv_name)
        val tvBudget = itemPinnedSpending.findViewById<TextView>(R.id.tv_budget)
        val tvTimeAndTransactionNote = itemPinnedSpending.findViewById<TextView>(R.id.tv_time_and_transaction_note)
        val time = availablePinnedSpending.dateTime
        val note: String = availablePinnedSpending.note.ifEmpty { context.getString(R.string.note) }
        val timeAndNoteText = "$time ~ $note"
        val parseAmount = availablePinnedSpending.cost.toDouble()
        val amount = try {
            val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("#,###,###,###")
            formatter.format(parseAmount).toString()
        } catch (e: Exception) {
            "0"
        }

        ivCategory.setImageResource(getParentCategoryIcon(availablePinnedSpending.category.parentCategoryId))
        tvName.text = availablePinnedSpending.name
        tvBudget.text = "$ $amount"
        tvTimeAndTransactionNote.text = timeAndNoteText
        itemPinnedSpending.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                onClickPinnedSpending(availablePinnedSpending)
            }
        })
        val margin10dp = context.resources.getDimensionPixelOffset(R.dimen.dp10)
        val marginRight =
            if (index == pinnedSpendingList.size - 1) margin10dp else 0
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                margin10dp, 0, marginRight, 0
            )
        }
        itemPinnedSpending.layoutParams = layoutParams
        layout.addView(itemPinnedSpending)
    }
    val layoutParamsScrollView = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    )
    horizontalScrollView.layoutParams = layoutParamsScrollView
    llPinnedTransaction.addView(horizontalScrollView)
}

/**
 * Mixed pinned strip: after the same total card, each entry is dispatched by runtime type to
 * pinnedIncomeHandler or pinnedSpendingHandler. Incomes and spendings therefore keep their list
 * order and share one row.
 */
@SuppressLint("SetTextI18n")
fun LayoutItemPinnedTransactionBinding.bind(
    pinnedTransaction: PinnedTransaction,
    onClickPinnedIncome: (IncomeDetail) -> Unit,
    onClickPinnedSpending: (SpendingDetail) -> Unit
) {
    val pinnedTransactionList = pinnedTransaction.pinnedTransactionList
    val context = root.context
    tvTitle.text = context.getString(R.string.pinned_transaction)
    llPinnedTransaction.removeAllViews()
    val layout = LinearLayout(context)
    layout.orientation = LinearLayout.HORIZONTAL
    val horizontalScrollView =
        object : HorizontalScrollView(context) {
            private var startX = 0f

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouchEvent(
                motionEvent: MotionEvent
            ): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = motionEvent.x
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                return super.onTouchEvent(motionEvent)
            }
        }
    horizontalScrollView.isHorizontalScrollBarEnabled = false
    horizontalScrollView.addView(layout)
    val totalPinnedSpending = LayoutInflater.from(context)
        .inflate(R.layout.item_pinned_total_amount_income_spending, layout, false)
    val tvTitleTotal = totalPinnedSpending.findViewById<TextView>(R.id.tv_title)
    tvTitleTotal.text = context.getString(R.string.title_total)
    val tvTotalAmount = totalPinnedSpending.findViewById<TextView>(R.id.tv_amount)
    // The total shown is totalPinnedTransactionAmount from the model; it is not summed from the
    // entries here.
    tvTotalAmount.text = "$ ${pinnedTransaction.totalPinnedTransactionAmount.toCurrencyFormat()}"
    layout.addView(totalPinnedSpending)
    pinnedTransactionList.forEachIndexed { index, anyTransaction ->
        val isLast = index == pinnedTransactionList.size - 1
        // The when is used as a statement, so an entry of any other type is skipped without an
        // error.
        when(anyTransaction) {
           is IncomeDetail -> {
                pinnedIncomeHandler(context, isLast, layout, anyTransaction, onClickPinnedIncome)
            }
           is SpendingDetail -> {
                pinnedSpendingHandler(context, isLast, layout, anyTransaction, onClickPinnedSpending)
            }
        }
    }
    val layoutParamsScrollView = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    )
    horizontalScrollView.layoutParams = layoutParamsScrollView
    // Attached last, as in the other pinned strips, after the total card and every entry card are
    // in place.
    llPinnedTransaction.addView(horizontalScrollView)
}
