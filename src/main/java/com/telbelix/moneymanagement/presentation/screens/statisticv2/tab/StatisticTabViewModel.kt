/*
 * Builds the monthly statistics screen state from income and spending records that arrive as
 * DataSnapshot trees. loadIncomeList first splits the month into ten-day ranges for the bar
 * chart's x axis and then loads income, while loadSpendingFromDate resolves a date id before it
 * loads spending. Each snapshot is decoded under one shared Mutex into incomeDetailList or
 * spendingDetailList, falling back to an old record format when needed. The decoded records then
 * feed totals, per-range bar values and a pie chart of record counts per parent category into
 * statisticTabState. Bar entries appear only once both income and spending have been bucketed
 * against the same ranges, and spending is bucketed only if an income load has already set those
 * ranges.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.google.firebase.database.DataSnapshot
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetailOld
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetailOld
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AdmobAdsManager
import unnamed.CategoryRepository
import unnamed.StatisticRepository
import unnamed.TransactionRepository
import unnamed.getParentCategoryName

class StatisticTabViewModel(
    private val adsManager: AdmobAdsManager,
    private val statisticRepository: StatisticRepository,
    private val categoryRepository: CategoryRepository,
    private val transactionRepository: TransactionRepository,
) : ViewModel() {
    /**
     * Single state the screen observes. Every change goes through update with copy, which retries
     * atomically, so coroutines on Dispatchers.IO that set different fields do not overwrite each
     * other's changes.
     */
    val statisticTabState: MutableStateFlow<StatisticTabState> =
        MutableStateFlow(StatisticTabState())

    /**
     * Bar labels of the form "dd/MM-dd/MM", one per ten-day range, rebuilt by
     * handleRangeOfDayInMonth. Index i of each Y list below belongs to label i.
     */
    private val barChartXValueList = ArrayList<String>()
    private val barChartYValueIncomeList = ArrayList<Double>()
    private val barChartYValueSpendingList = ArrayList<Double>()

    /**
     * Kept between the income load and the spending load so the balance can combine one total from
     * each. A reload replaces its own total and does not add to it.
     */
    private var totalIncome: Double = 0.0
    private var totalSpending: Double = 0.0

    /**
     * Sums each record's cost into the range its day and month fall in, storing one value per
     * label in the Y list for classType. It then tries to rebuild the bars.
     */
    private fun <T> handleBarChartValueList(list: List<T>, classType: Class<T>) {
        // With no ranges yet, meaning no loadIncomeList so far, nothing is bucketed and the bar
        // chart state is left unchanged.
        if (barChartXValueList.isNotEmpty()) {
            // Only the side being reloaded is cleared. The other side's values from its last load
            // stay, so updateBarChart can pair the two.
            if (classType == IncomeDetail::class.java) {
                barChartYValueIncomeList.clear()
            } else {
                barChartYValueSpendingList.clear()
            }

            barChartXValueList.forEach { timeValueRange: String ->
                var cost = 0.0
                list.forEach {
                    val dateTime: String? = when (it) {
                        is IncomeDetail -> {
                            it.dateTime
                        }

                        is SpendingDetail -> {
                            it.dateTime
                        }

                        else -> {
                            null
                        }
                    }

                    // Reduces a date-time to day and month. For example, "05/03/2024 10:00" splits
                    // into "05", "03" and "2024 10:00", which becomes "05/03"; take(2) keeps at
                    // most two characters of the day part. The literal text "dd/MM" is replaced
                    // with today's day and month.
                    val currentDate =
                        dateTime?.split("/")?.let { date: List<String> -> "${date[0]}/${date[1]}" }
                            ?.split("/")
                            ?.let { date: List<String> ->
                                "${date[0].take(2)}/${date[1]}"
                            }
                            ?.let { dayMonth: String ->
                                //Use today when only the pattern itself is given
                                if (dayMonth == "dd/MM") {
                                    SimpleDateFormat("dd/MM").format(Date())
                                } else {
                                    dayMonth
                                }
                            }

                    // The item's day and month and both range ends are parsed with this one
                    // pattern, which has no year. They therefore all share the same default year
                    // and compare by day and month only.
                    val sdf =
                        SimpleDateFormat("dd/MM", Locale.getDefault())

                    val currentDateParsed: Date? = currentDate?.let { sdf.parse(it) }

                    // Splitting "11/03-20/03" on "-" gives the start at index 0 and the end at
                    // index 1.
                    val timeValueRangeConverted: List<Date?> =
                        timeValueRange.split("-").map { timeValue: String ->
                            sdf.parse(
                                timeValue.trim()
                            )
                        }

                    // A record with no usable date adds nothing. Bounds are inclusive: a record
                    // dated 10/03 counts toward 01/03-10/03 because it is neither before the start
                    // nor after the end.
                    if (currentDateParsed != null) {
                        if (currentDateParsed.before(timeValueRangeConverted[0]) || currentDateParsed.after(
                                timeValueRangeConverted[1]
                            )
                        ) {
                            //Nothing to do
                        } else {
                            // Commas are removed before parsing, so "1,250.50" adds 1250.5. A
                            // record of neither type adds 0.0.
                            cost += (it as? IncomeDetail)?.cost?.replace(",", "")?.toDouble()
                                ?: (it as? SpendingDetail)?.cost?.replace(",", "")?.toDouble()
                                ?: 0.0
                        }
                    }
                }


                // Values are added in label order, which keeps Y index i aligned with range i.
                if (classType == IncomeDetail::class.java) {
                    barChartYValueIncomeList.add(cost)
                } else {
                    barChartYValueSpendingList.add(cost)
                }
            }

            // This only succeeds once the other side holds the same number of values.
            updateBarChart()
        }
    }

    /**
     * Replaces dataList's contents with the decoded children, so a repeated snapshot never
     * duplicates records from the previous one.
     */
    private fun <T> addDataToList(
        dataSnapshot: Iterable<DataSnapshot>,
        dataList: ArrayList<T>,
        classType: Class<T>
    ) {
        dataList.clear()

        dataSnapshot.forEach { child: DataSnapshot ->

            runCatching {
                // getValue maps the child onto classType's properties and can return null. A null
                // item is skipped below.
                val item: T? =
                    child.getValue(classType)

                // Income and spending whose parent category is selected keep their category
                // unchecked; a sub-category is checked against the cached categories.
                if (item is IncomeDetail) {
                    //Set empty category if incomeCategory not any category from Firebase
                    if (!item.category.isParentCategorySelected) {
                        //Sub category
                        if (categoryRepository.loadCachedCategories()
                                .none { it.categoryId == item.category.categoryId }
                        ) {
                            // An unknown sub-category is replaced with an empty Category(). The
                            // record stays in the list and still counts toward totals and bars.
                            item.category = Category()
                        }
                    }
                } else if (item is SpendingDetail) {
                    //Set empty category if spendingCategory not any category from Firebase
                    if (!item.category.isParentCategorySelected && categoryRepository.loadCachedCategories()
                            .none { it.categoryId == item.category.categoryId }
                    ) {
                        item.category = Category()
                    }
                }

                if (item != null) {
                    dataList.add(item)
                }
            }.exceptionOrNull()?.let {
                //Fall back to the old data format, save it again in the new one and count it
                if (classType == IncomeDetail::class.java) {
                    // Any exception thrown in the block above leads here, not only a decoding
                    // failure. The child is then read as IncomeDetailOld, converted, saved again
                    // and added; a null read adds nothing.
                    child.getValue(IncomeDetailOld::class.java)?.apply {
                        // cast checks the type at run time. It holds because this branch runs only
                        // when classType is IncomeDetail.
                        dataList.add(classType.cast(updateIncomeDetail(this)))
                    }
                } else if (classType == SpendingDetail::class.java) {
                    // Same fallback for spending, read as SpendingDetailOld.
                    child.getValue(SpendingDetailOld::class.java)?.apply {
                        dataList.add(classType.cast(updateSpendingDetail(this)))
                    }
                }
            }
        }
    }

    /**
     * Sums cost strings after removing commas. For example, "1,000" and "250.5" give 1250.5. An
     * empty list gives 0.0.
     */
    private fun <T> getTotalIncomeSpendingAmount(orderList: List<T>): Double {
        var totalAmount = 0.0

        orderList.forEach { orderItem: T ->
            var orderItemPrice: String = when (orderItem) {
                is IncomeDetail -> {
                    orderItem.cost
                }

                is SpendingDetail -> {
                    orderItem.cost
                }

                else -> {
                    // return@forEach acts like continue: items of any other type are skipped.
                    return@forEach
                }
            }

            if (orderItemPrice.contains(",")) {
                orderItemPrice = orderItemPrice.replace(",", "")
            }

            totalAmount += orderItemPrice.toDouble()
        }

        return totalAmount
    }

    /**
     * Pie slices count records per parent category, not amounts. For example, parent ids A, A and
     * B give a slice of 2 for A and 1 for B. The work runs in its own coroutine, so it can finish
     * after the caller's mutex is released.
     */
    private fun <T> handlePieChartValueList(list: List<T>, classType: Class<T>) {
        viewModelScope.launch(Dispatchers.IO) {
            val categoriesMap = HashMap<String, Int>()
            val categoriesList = ArrayList<String>()

            val incomePieEntries = ArrayList<PieEntry>()
            val spendingPieEntries = ArrayList<PieEntry>()

            list.forEach {
                val category: Category? = when (it) {
                    is IncomeDetail -> {
                        it.category
                    }

                    is SpendingDetail -> {
                        it.category
                    }

                    else -> {
                        null
                    }
                }

                // The grouping key is parentCategoryId, so records under different sub-categories
                // of one parent fall into the same slice.
                category?.apply {
                    //Show parent category name for pie chart
                    categoriesList.add(this.parentCategoryId)
                }
            }

            // Builds the occurrence count: the first sighting of an id stores 1, and each later
            // one adds 1.
            categoriesList.forEach { itemName: String ->
                var itemCount: Int? = categoriesMap[itemName]
                itemCount = if (itemCount == null) 1 else itemCount + 1
                categoriesMap[itemName] = itemCount
            }

            // Each count becomes a slice value. The id is turned into a display name through
            // getParentCategoryName with the repository's context.
            categoriesMap.forEach { (name, percent) ->
                categoriesMap[name]?.toFloat()?.let { criminalPercent: Float ->

                    //Show parent category name for pie chart
                    val parentCategoryName =
                        getParentCategoryName(statisticRepository.context, name)

                    if (classType == IncomeDetail::class.java) {
                        incomePieEntries.add(
                            PieEntry(
                                criminalPercent, parentCategoryName
                            )
                        )
                    } else {
                        spendingPieEntries.add(
                            PieEntry(
                                criminalPercent, parentCategoryName
                            )
                        )
                    }
                }
            }

            // Only the pie list for the type being processed is replaced, so the other type's
            // slices stay as they were.
            statisticTabState.update {
                if (classType == IncomeDetail::class.java) {
                    it.copy(
                        pieChartIncomeList = incomePieEntries.toImmutableList()
                    )
                } else {
                    it.copy(
                        pieChartSpendingList = spendingPieEntries.toImmutableList()
                    )
                }
            }

            // Publishes the totals again once the pie result is in.
            updateTotalIncomeSpendingState()
        }
    }

    /**
     * Needs both Y lists non-empty and of equal length. That holds only after income and spending
     * have each been bucketed against the same set of ranges; otherwise it returns without
     * changing state.
     */
    private fun updateBarChart() {
        if (barChartYValueIncomeList.isNotEmpty() && barChartYValueSpendingList.isNotEmpty() && barChartYValueIncomeList.size == barChartYValueSpendingList.size) {
            val barEntries = ArrayList<BarEntry>()

            barChartYValueIncomeList.forEachIndexed { index: Int, incomeValue: Double ->
                val spendingValue = barChartYValueSpendingList[index]

                // Each bar is the net of one range: x is the range index and y is income minus
                // spending. For example, 500.0 in and 200.0 out in the first range give
                // BarEntry(0f, 300f).
                barEntries.add(
                    BarEntry(
                        index.toFloat(), (incomeValue.toFloat()) - (spendingValue.toFloat())
                    )
                )
            }
            statisticTabState.update {
                it.copy(barChartYAsisValueList = barEntries.toImmutableList())
            }
            updateTotalIncomeSpendingState()
        }
    }

    private fun updatePieChart() {

    }

    /**
     * Balance uses whatever totals are current. Before spending has loaded, totalSpending is 0.0,
     * so an income of 1000.0 shows a balance of 1000.0 until the spending total arrives.
     */
    private fun updateTotalIncomeSpendingState() {
        statisticTabState.update {
            it.copy(
                balance = totalIncome - totalSpending,
                totalIncome = totalIncome,
                totalSpending = totalSpending
            )
        }
    }

    /**
     * The total is published before any chart work, so the summary updates even when the bars
     * cannot be built yet.
     */
    private fun handleIncomeList(incomeList: ArrayList<IncomeDetail>) {
        totalIncome = getTotalIncomeSpendingAmount(incomeList)
        updateTotalIncomeSpendingState()

        handleBarChartValueList(incomeList, IncomeDetail::class.java)
        // toList() hands the pie coroutine a copy. That coroutine runs after this call returns,
        // while incomeDetailList can be cleared by the next snapshot.
        handlePieChartValueList(incomeList.toList(), IncomeDetail::class.java)
    }

    private fun handleSpendingList(spendingList: ArrayList<SpendingDetail>) {
        totalSpending = getTotalIncomeSpendingAmount(spendingList)
        updateTotalIncomeSpendingState()

        handleBarChartValueList(spendingList, SpendingDetail::class.java)
        // Same copy, for the same reason, with spendingDetailList.
        handlePieChartValueList(spendingList.toList(), SpendingDetail::class.java)
    }

    /**
     * Processes snapshots one at a time, whether income or spending. Both paths write the shared
     * detail lists, totals and bar value lists, and the single Mutex serializes those writes.
     */
    private fun DataSnapshot.handleIncomeSpendingData(isQueryIncomeData: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { incomeSpendingMutex.withLock {
            if (isQueryIncomeData) {
                // Inside launch, this is the CoroutineScope, so the labelled this is needed to
                // reach the snapshot's children.
                addDataToList(
                    dataSnapshot = this@handleIncomeSpendingData.children,
                    dataList = incomeDetailList,
                    classType = IncomeDetail::class.java
                )

                handleIncomeList(incomeDetailList)
            } else {
                addDataToList(
                    dataSnapshot = this@handleIncomeSpendingData.children,
                    dataList = spendingDetailList,
                    classType = SpendingDetail::class.java
                )

                handleSpendingList(spendingDetailList)
            }
        } }
    }

    /**
     * Copies the fields the old format has into an IncomeDetail; category is not among them. The
     * converted record is written back in a separate coroutine with empty callbacks. The caller
     * gets the object at once, and the save's outcome is not observed here.
     */
    private fun updateIncomeDetail(incomeDetailOld: IncomeDetailOld): IncomeDetail {
        val incomeDetail = IncomeDetail(
            id = incomeDetailOld.id,
            incomeID = incomeDetailOld.incomeID,
            name = incomeDetailOld.name,
            cost = incomeDetailOld.cost,
            dateTime = incomeDetailOld.dateTime,
            note = incomeDetailOld.note
        )
        viewModelScope.launch(Dispatchers.IO) {
            transactionRepository.saveIncomeDetail(
                incomeDetail = incomeDetail,
                onSuccess = {},
                onFailure = {}
            )
        }
        return incomeDetail
    }

    /**
     * Same conversion and write-back as updateIncomeDetail, for spending records.
     */
    private fun updateSpendingDetail(spendingDetailOld: SpendingDetailOld): SpendingDetail {
        val spendingDetail = SpendingDetail(
            id = spendingDetailOld.id,
            spendingID = spendingDetailOld.spendingID,
            name = spendingDetailOld.name,
            cost = spendingDetailOld.cost,
            dateTime = spendingDetailOld.dateTime,
            note = spendingDetailOld.note
        )
        viewModelScope.launch(Dispatchers.IO) {
            transactionRepository.saveSpendingDetail(
                spendingDetail = spendingDetail,
                onSuccess = {},
                onFailure = {}
            )
        }
        return spendingDetail
    }

    /**
     * monthYear must be in the "MM/yyyy" form that handleRangeOfDayInMonth parses. The ranges are
     * set before income is requested, so later bucketing of both income and spending has labels to
     * use.
     */
    fun loadIncomeList(dateId: String, monthYear: String) {
        viewModelScope.launch(Dispatchers.IO) {
            currentMonthYear = monthYear

            //Handle range of xValue for barChart
            handleRangeOfDayInMonth(currentMonthYear)

            // The snapshot passed to success is decoded asynchronously as income. On error, only
            // the loading flag is cleared.
            statisticRepository.loadAllIncome(
                id = dateId,
                success = {
                    it.handleIncomeSpendingData(true)
                },
                error = {
                    statisticTabState.update {
                        // On a load error the spinner stops.
                        it.copy(isLoading = false)
                    }
                },
            )
        }
    }

    private var currentMonthYear = ""
    private var spendingDateList = ArrayList<SpendingDate>()

    /**
     * Splits the month into ten-day ranges stored as "dd/MM-dd/MM" labels. For a 31-day month, end
     * is 1 + 30/10*10 = 31, so current takes 1, 11, 21 and 31, giving 01-10, 11-20, 21-30 and
     * 31-31. A 30-day month gives end 21 and the ranges 01-10, 11-20 and 21-30. A 28-day February
     * gives 01-10, 11-20 and 21-28.
     */
    private fun handleRangeOfDayInMonth(savedSpendingDate: String) {
        // SimpleDateFormat.parse throws ParseException when the text does not begin with a valid
        // MM/yyyy. The parsed date is the first day of that month.
        val date =
            SimpleDateFormat("MM/yyyy", Locale.getDefault()).parse(
                savedSpendingDate
            )
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val minDay: String =
            SimpleDateFormat("dd/MM", Locale.getDefault()).format(
                calendar.time
            )
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val maxDay: String =
            SimpleDateFormat("dd/MM", Locale.getDefault()).format(
                calendar.time
            )

        val ranges: MutableList<Pair<String, String>> = ArrayList()
        // Resets to the parsed month. The loop below changes only the calendar's day and stays
        // within that month.
        calendar.time = date
        var current = 1
        val end =
            current + (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1) / 10 * 10

        while (current <= end) {
            val rangeStart: String = SimpleDateFormat(
                "dd/MM", Locale.getDefault()
            ).format(
                calendar.apply {
                    set(
                        Calendar.DAY_OF_MONTH,
                        current
                    )
                }.time
            )

            //To handle last range for one month
            if (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - current < 10) {
                // With fewer than ten days left, the range stops at the month's last day instead
                // of current + 9. For example, 30 - 21 = 9 takes this branch, while 31 - 21 = 10
                // does not.
                val rangeEnd: String = SimpleDateFormat(
                    "dd/MM", Locale.getDefault()
                ).format(
                    calendar.apply {
                        set(
                            Calendar.DAY_OF_MONTH,
                            getActualMaximum(Calendar.DAY_OF_MONTH)
                        )
                    }.time
                )

                ranges.add(Pair(rangeStart, rangeEnd))
            } else {
                val rangeEnd: String = SimpleDateFormat(
                    "dd/MM", Locale.getDefault()
                ).format(
                    calendar.apply {
                        set(
                            Calendar.DAY_OF_MONTH,
                            current + 9
                        )
                    }.time
                )

                ranges.add(Pair(rangeStart, rangeEnd))
            }

            current += 10
        }

        // Cleared before refilling, so a load for another month replaces the labels rather than
        // appending to them.
        barChartXValueList.clear()
        ranges.forEach {
            barChartXValueList.add(
                "${it.first}-${it.second}"
            )
        }
        //Update barChartXValueList
        statisticTabState.update {
            it.copy(
                barChartXAsisValueList = barChartXValueList.toImmutableList()
            )
        }
    }

    /**
     * Hold the last decoded records of each type. They are cleared and refilled only while
     * incomeSpendingMutex is held.
     */
    private val incomeDetailList = ArrayList<IncomeDetail>()
    private val spendingDetailList = ArrayList<SpendingDetail>()
    private val incomeSpendingMutex = Mutex()

    /**
     * Two-step load: the repository first turns dateMonthYear into a spending date id, and only
     * then are the records under that id requested. This path does not rebuild the bar ranges, so
     * spending bars depend on an earlier loadIncomeList.
     */
    fun loadSpendingFromDate(dateMonthYear: String) {
        viewModelScope.launch(Dispatchers.IO) {
            statisticRepository.loadSpendingFromDate(
                id = dateMonthYear,
                success = { dateId: String ->
                    loadSpendingList(dateId)
                },
                error = {
                    statisticTabState.update {
                        it.copy(isLoading = false)
                    }
                })
        }
    }

    /**
     * The returned snapshot is decoded as spending under the same mutex as income.
     */
    private fun loadSpendingList(spendingDateId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            statisticRepository.loadAllSpending(
                spendingDateId,
                success = {
                    it.handleIncomeSpendingData(false)
                },
                error = {
                    statisticTabState.update {
                        it.copy(isLoading = false)
                    }
                },
            )
        }
    }
}
