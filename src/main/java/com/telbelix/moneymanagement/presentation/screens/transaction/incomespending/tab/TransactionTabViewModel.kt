/*
 * Builds the state for a transaction tab with three sub-tabs (all, income, spending) for a
 * selected month, and decides when to request native ads. handleSelectedTransactionDate first
 * resolves the chosen income date to its spending date. prepareTransactionData then branches on
 * selectedSubTab to fetch or observe repository data. Every load path refills the shared income
 * and spending lists in place, recomputes totals, groups items by day with the newest first and a
 * header row per day, and pushes a copy into transactionTabUIState. Ad requests are sized by list
 * length, limited to one in flight, and spaced more than two minutes after the last success.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab

import android.util.Log

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeGoalAchieved
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeTime
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingTime
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.TransactionTime

import java.text.DecimalFormat
import java.time.DateTimeException
import java.time.LocalDate
import java.text.NumberFormat
import java.util.Locale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import unnamed.AdmobAdsManager
import timber.log.Timber
import unnamed.DateFormats
import unnamed.TransactionRepository

/**
 * Holds the working copies of the month's lists and totals as fields that all methods below share,
 * so a load for one sub-tab can change values another sub-tab later reads. Changes come from
 * coroutines launched in viewModelScope and from repository callbacks.
 */
class TransactionTabViewModel(
    private val admobAdsManager: AdmobAdsManager,
    val transactionRepository: TransactionRepository,
) : ViewModel() {

    /**
     * Goal for the selected month. It is set from selectedTransactionDate.incomeGoal on each
     * income emission and by updateIncomeGoal, and getIncomeGoalAchieved reads it for the progress
     * percentage.
     */
    var incomeGoal = 0.0
    private var isCurrentTabOnScreen = false

    /**
     * True while an ad request is in flight. It is set before loadNativeAds and cleared in both of
     * its callbacks, so a second request cannot start until one of them runs.
     */
    private var isLoadingAds = false
    /**
     * Time in milliseconds of the last successful ad load. A value of 0 means none yet, which
     * bypasses the two-minute gap. A failed load leaves it unchanged, so a retry is allowed at
     * once.
     */
    private var lastLoadAdsTime = 0L
    private var isFirstTimeGoToScreenToLoadAds = true
    private var numberOfTimeBackToScreen = 0
    /**
     * 0 is all transactions, 1 is income and 2 is spending. Both prepareTransactionData and
     * prepareLoadNativeAdsList branch on it.
     */
    private var selectedSubTab = 0

    /**
     * Net of all income minus all spending for the month, e.g. 500 income and 200 spending give
     * 300.
     */
    private var totalAllTransactionAmount = 0.0
    private var totalPinnedAllTransactionAmount = 0.0

    /**
     * Single state stream for the tab. Every change goes through update with copy, so fields not
     * named in a given copy keep their values.
     */
    val transactionTabUIState = MutableStateFlow(value = TransactionTabState())

    /**
     * 120000 milliseconds, the minimum gap after a successful ad load.
     */
    private var twoMinutes = 2 * 60 * 1000

    /**
     * Mixed list of IncomeDetail and SpendingDetail items, with incomes first. The same instance
     * is handed to the UI state and is cleared and refilled in place on each rebuild.
     */
    private var allTransactionList = ArrayList<Any>()
    private var pinnedAllTransactionList = ArrayList<Any>()

    var totalIncome = 0.0
    var incomeList = ArrayList<IncomeDetail>()
    var pinnedIncomeList = ArrayList<IncomeDetail>()
    var totalAmountOfPinnedIncome = 0.0
    /**
     * Default shown before any income emission: not achieved, an empty remaining value and
     * progress 0.
     */
    var incomeGoalAchieved = IncomeGoalAchieved(
        isAchieved = false,
        remaining = "",
        progress = 0
    )

    var totalSpending = 0.0
    var spendingList = ArrayList<SpendingDetail>()
    var pinnedSpendingList = ArrayList<SpendingDetail>()
    var totalAmountOfPinnedSpending = 0.0

    /**
     * The month chosen by the user. Its id keys the income queries, and its monthYear finds the
     * matching spending date.
     */
    var selectedTransactionDate = IncomeDate()
    var selectedSpendingDate = SpendingDate()
    /**
     * These flags make observeAllTransaction ignore the first emission of each observer, since
     * loadAllTransaction fetches that data. They also let prepareLoadAllTransaction call
     * loadAllTransaction only while both are still true.
     */
    var isFirstLoadIncomeOfAllTransaction = true
    var isFirstLoadSpendingOfAllTransaction = true

    private var isFirstTimeHandleSelectedTransactionDate = true
    private var isFirstTimeUpdateSelectedSubTab = true

    /**
     * Sums the cost of IncomeDetail and SpendingDetail items alike as positive numbers and counts
     * anything else as 0. For example, pinned costs 100 and 40 give 140 whichever type they are;
     * callers apply the sign for spending.
     */
    fun getTotalAmountOfPinnedAllTransaction(_pinnedList: List<Any>): Double {
        var total = 0.0
        _pinnedList.forEach {
            total += when (it) {
                is IncomeDetail -> it.cost.toDouble()
                is SpendingDetail -> it.cost.toDouble()
                else -> 0.0
            }
        }
        return total
    }

    /**
     * currentAmount is the goal minus income. Zero means the goal is met exactly and a negative
     * value means it is exceeded; both report progress 100. For a positive value, progress comes
     * from the totalIncome and incomeGoal fields, not from currentAmount.
     */
    fun getIncomeGoalAchieved(
        currentAmount: Double,
    ): IncomeGoalAchieved {
        val incomeGoalAchieved: IncomeGoalAchieved
        if (currentAmount == 0.0) {
            incomeGoalAchieved = IncomeGoalAchieved(
                isAchieved = true,
                remaining = "0",
                progress = 100
            )
        } else if (currentAmount < 0) {
            // remaining becomes the surplus shown as a positive number. With goal 1000 and income
            // 1200, currentAmount is -200 and remaining is "200".
            val negativeAmount = currentAmount * -1
            val formattedAmount = try {
                // The pattern groups thousands with commas in the US locale and has no fraction
                // digits, so 1234567.8 formats as "1,234,568". Any exception, including a failed
                // cast to DecimalFormat, yields "0".
                val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                decimalFormat.applyPattern("#,###,###,###")
                decimalFormat.format(negativeAmount)
            } catch (e: Exception) {
                "0"
            }
            incomeGoalAchieved = IncomeGoalAchieved(
                isAchieved = true,
                remaining = formattedAmount,
                progress = 100
            )
        } else {
            // With goal 1000 and income 250 this gives 25.0, and remaining is "750". toInt
            // truncates the percentage, so 33.9 becomes 33.
            val currentIncomePercent = (100 * (totalIncome / incomeGoal))

            Log.e(
                "NDA_LOG",
                "currentIncomePercent = $currentIncomePercent ___ totalIncome = $totalIncome ___ incomeGoal = $incomeGoal"
            )

            // format currentAmount to currency
            val formattedAmount = try {
                val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                decimalFormat.applyPattern("#,###,###,###")
                decimalFormat.format(currentAmount)
            } catch (e: Exception) {
                "0"
            }

            incomeGoalAchieved = IncomeGoalAchieved(
                isAchieved = false,
                remaining = formattedAmount,
                progress = currentIncomePercent.toInt()
            )
        }

        return incomeGoalAchieved
    }

    /**
     * Requests native ads only when the list is non-empty, no request is in flight, and more than
     * two minutes have passed since the last success. The results replace nativeAdsList in the UI
     * state.
     */
    private fun loadNativeAdsList(incomeList: List<Any?>) {

        if (incomeList.isEmpty()) {
            return
        }

        if (isLoadingAds) return

        val currentTime = System.currentTimeMillis()
        if (lastLoadAdsTime != 0L && currentTime - lastLoadAdsTime <= twoMinutes) {
            Timber.tag("NDA_LOG")
            Timber.d("(TransactionScreen) Ads loaded less than 2 minutes ago, skipping ad load.")
            return
        }

        var numberOfAdToLoad = 0

        // Gives roughly one ad per four items, capped at 5: 5 items give 1, 12 give 3, 20 give 4,
        // and 21 or more give 5. Lists under 4 items load nothing.
        when (incomeList.size) {
            in 0..3 -> numberOfAdToLoad = 0
            in 4..7 -> numberOfAdToLoad = 1
            in 8..11 -> numberOfAdToLoad = 2
            in 12..15 -> numberOfAdToLoad = 3
            in 16..20 -> numberOfAdToLoad = 4
            else -> numberOfAdToLoad = 5
        }

        if (numberOfAdToLoad == 0) return

        // Set only after every early return, so a skipped call never leaves the flag stuck at
        // true.
        isLoadingAds = true

        Timber.tag("NDA_LOG")
        Timber.d(
            "loadNativeAdsList() = ${selectedTransactionDate.monthYear} ___ selectedSubTab = $selectedSubTab ___ isCurrentTabOnScreen = $isCurrentTabOnScreen ___ numberOfAdToLoad = $numberOfAdToLoad (${incomeList.size})"
        )

        admobAdsManager.loadNativeAds(
            numberOfAdToLoad = numberOfAdToLoad,
            placementName = "TRANSACTION_ALL",
            onAdsLoaded = { nativeAdsListResult ->
                isLoadingAds = false
                lastLoadAdsTime = System.currentTimeMillis()

                transactionTabUIState.update { currentState ->
                    currentState.copy(
                        nativeAdsList = nativeAdsListResult.toList()
                    )
                }
            },
            onAdsLoadFailed = {
                isLoadingAds = false
            }
        )
    }

    /**
     * Rebuilds the all sub-tab from whatever incomeList, spendingList and their pinned lists hold
     * now, so it must run after those lists are refilled. It updates totalIncome, totalSpending,
     * the net and pinned net totals and the grouped list, and sets isLoading to false.
     */
    fun allTransactionListHandler() {

        // clear old lists
        allTransactionList.clear()
        pinnedAllTransactionList.clear()

        // add new data to lists
        allTransactionList.addAll(incomeList)
        allTransactionList.addAll(spendingList)

        pinnedAllTransactionList.addAll(pinnedIncomeList)
        pinnedAllTransactionList.addAll(pinnedSpendingList)

        // calculate total amount of transaction
        val totalAmountOfPinnedIncome = getTotalAmountOfPinnedAllTransaction(pinnedIncomeList)
        val totalAmountOfPinnedSpending = getTotalAmountOfPinnedAllTransaction(pinnedSpendingList)

        var incomeAmount = 0.0
        incomeList.forEach {
            incomeAmount += it.cost.toDouble()
        }
        totalIncome = incomeAmount

        var spendingAmount = 0.0
        spendingList.forEach {
            spendingAmount += it.cost.toDouble()
        }
        totalSpending = spendingAmount

        totalAllTransactionAmount = totalIncome - totalSpending
        totalPinnedAllTransactionAmount = totalAmountOfPinnedIncome - totalAmountOfPinnedSpending

        // Must follow the refill of allTransactionList above, since it groups that list.
        val allTransactionListProcessed = getProcessedAllTransactionList()

        transactionTabUIState.update { currentState ->
            currentState.copy(
                isLoading = false,
                allTransactionList = allTransactionList,
                processedAllTransactionList = allTransactionListProcessed,
                pinnedAllTransactionList = pinnedAllTransactionList,
                totalAllTransactionAmount = totalAllTransactionAmount,
                totalAmountOfPinnedAllTransaction = totalPinnedAllTransactionAmount,
                totalIncome = totalIncome,
                totalSpending = totalSpending,
            )
        }
    }

    /**
     * Output alternates a TransactionTime header with that day's items, newest day first, e.g.
     * [header(day 2), day 2 items, header(day 1), day 1 items]. Within a day items keep list
     * order, so incomes come before spending.
     */
    private fun getProcessedAllTransactionList(): List<Any> {
        val dateTimeFormatter = DateFormats.formatter()

        val listProcessed = ArrayList<Any>()
        val listProcessedPinned = ArrayList<Any>()

        // groupBy returns a LinkedHashMap, so the cast to MutableMap holds. Items of any other
        // type get an empty date string, which fails to parse and so lands in the fallback group.
        val groupedByLocalDate = allTransactionList.groupBy { item ->
            val dateStr = when (item) {
                is IncomeDetail -> item.dateTime
                is SpendingDetail -> item.dateTime
                else -> ""
            }
            // Items whose dateTime cannot be parsed are not dropped. They all share one fallback
            // key, 1900-01-01.
            try {
                LocalDate.parse(dateStr, dateTimeFormatter)
            } catch (e: DateTimeException) {
                LocalDate.of(
                    1900, 1, 1
                )
            }
        } as MutableMap<LocalDate, List<Any>>

        // reverseOrder puts the latest date first and the 1900-01-01 fallback group last.
        val sortedGroupedByLocalDate = groupedByLocalDate.toSortedMap(reverseOrder())

        sortedGroupedByLocalDate.forEach { (localDate, transactions) ->
            val totalAmount = getAmountOfTransactionByDate(transactions)
            // The header text comes from formatting the LocalDate back with the same formatter
            // used for parsing.
            val formattedDate = dateTimeFormatter.format(localDate)

            listProcessed.add(
                TransactionTime(
                    time = formattedDate,
                    totalAmount = totalAmount
                )
            )

            listProcessed.addAll(transactions)
        }

        return if (listProcessedPinned.isNotEmpty()) listProcessedPinned else listProcessed
    }

    /**
     * Computes the net of one day's items: income adds, spending subtracts and other types are
     * ignored. Incomes 100 and 50 with spending 30 give 120.
     */
    private fun getAmountOfTransactionByDate(
        transactions: List<Any>
    ): Double {
        var income = 0.0
        var outcome = 0.0

        transactions.forEach {
            when (it) {
                is IncomeDetail -> income += it.cost.toDouble()
                is SpendingDetail -> outcome += it.cost.toDouble()
            }
        }
        return income - outcome
    }

    /**
     * Uses the same grouping as getProcessedAllTransactionList but over incomeList only. Each
     * header is an IncomeTime carrying the day's income total, and unparseable dates fall into a
     * 1900-01-01 group listed last.
     */
    fun getProcessedIncomeList(): List<Any> {
        val dateTimeFormatter = DateFormats.formatter()

        val listProcessed = mutableListOf<Any>()
        val listProcessedPinned = mutableListOf<Any>()

        val groupedByLocalDate = incomeList.groupBy {
            try {
                LocalDate.parse(it.dateTime, dateTimeFormatter)
            } catch (e: DateTimeException) {
                LocalDate.of(
                    1900, 1, 1
                )
            }
        }

        val sortedGroupedByLocalDate = groupedByLocalDate.toSortedMap(reverseOrder())

        sortedGroupedByLocalDate.forEach { (localDate, transactions) ->
            var totalAmount = 0.0
            transactions.forEach {
                totalAmount += it.cost.toDouble()
            }

            val formattedDate = dateTimeFormatter.format(localDate)

            listProcessed.add(
                IncomeTime(
                    time = formattedDate,
                    totalIncome = totalAmount
                )
            )

            listProcessed.addAll(transactions)
        }

        return listProcessedPinned.ifEmpty { listProcessed }
    }

    /**
     * Mirrors getProcessedIncomeList for spendingList, with a SpendingTime header holding the
     * day's positive spending total.
     */
    fun getProcessedSpendingList(): List<Any> {
        val dateTimeFormatter = DateFormats.formatter()

        val listProcessed = mutableListOf<Any>()
        val listProcessedPinned = mutableListOf<Any>()

        val groupedByLocalDate = spendingList.groupBy {
            try {
                LocalDate.parse(it.dateTime, dateTimeFormatter)
            } catch (e: DateTimeException) {
                LocalDate.of(
                    1900, 1, 1
                )
            }
        }

        val sortedGroupedByLocalDate = groupedByLocalDate.toSortedMap(reverseOrder())

        sortedGroupedByLocalDate.forEach { (localDate, transactions) ->
            var totalAmount = 0.0
            transactions.forEach {
                totalAmount += it.cost.toDouble()
            }

            val formattedDate = dateTimeFormatter.format(localDate)
            listProcessed.add(
                SpendingTime(
                    time = formattedDate,
                    totalSpending = totalAmount
                )
            )
            listProcessed.addAll(transactions)
        }

        return listProcessedPinned.ifEmpty { listProcessed }
    }

    /**
     * Starts two observers for the all sub-tab, one per list. After the first emission, each later
     * one refills its list and calls allTransactionListHandler, so a change to either list
     * rebuilds the combined view. Each call launches new observers.
     */
    private fun observeAllTransaction() {
        viewModelScope.launch {
            transactionRepository.observeIncomeDetails(
                transactionDateId = selectedTransactionDate.id,
            ) { updatedIncomeList ->
                if (isFirstLoadIncomeOfAllTransaction) {
                    // Do nothing for the first load, just set the flag to false

                } else {
                    // clear old list
                    incomeList.clear()
                    pinnedIncomeList.clear()

                    // add new data to list
                    incomeList.addAll(updatedIncomeList)
                    pinnedIncomeList.addAll(updatedIncomeList.filter { it.isPinned })

                    allTransactionListHandler()
                }

                // Cleared after the first emission whichever branch ran, so only that one emission
                // is skipped.
                isFirstLoadIncomeOfAllTransaction = false
            }
        }

        viewModelScope.launch {
            // A month without a spending date has no spending to observe.
            if (selectedSpendingDate.id.isEmpty()) {
                return@launch
            }
            transactionRepository.observeSpendingDetails(
                spendingDateId = selectedSpendingDate.id,
            ) { updatedSpendingList ->
                if (isFirstLoadSpendingOfAllTransaction) {
                    // Do nothing for the first load, just set the flag to false
                } else {
                    // clear old list
                    spendingList.clear()
                    pinnedSpendingList.clear()

                    // add new data to list
                    spendingList.addAll(updatedSpendingList)
                    pinnedSpendingList.addAll(updatedSpendingList.filter { it.isPinned })

                    allTransactionListHandler()
                }

                isFirstLoadSpendingOfAllTransaction = false
            }
        }
    }

    /**
     * Looks up the spending date matching incomeDate.monthYear and stores it in
     * selectedSpendingDate, so the loaders that read its id see the new month before onFinished
     * runs.
     */
    private fun processSpendingDate(
        incomeDate: IncomeDate,
        onFinished: () -> Unit = {}
    ) {
        viewModelScope.launch {
            // Only the first returned spending date is used. When no spending date is returned,
            // the selection is reset and onFinished still runs.
            transactionRepository.listenSpendingDate(
                monthYear = incomeDate.monthYear,
                onSpendingRetrieved = { spendingDateList ->
                    if (spendingDateList.isEmpty()) {
                        // Resetting to an empty SpendingDate makes the spending loaders, which
                        // check for an empty id, return early for this month.
                        selectedSpendingDate = SpendingDate()
                        transactionTabUIState.update { currentState ->
                            currentState.copy(
                                isLoading = false
                            )
                        }
                        onFinished.invoke()
                        return@listenSpendingDate
                    }

                    selectedSpendingDate = spendingDateList[0]
                    onFinished.invoke()
                }
            )
        }
    }

    /**
     * Values other than 0, 1 or 2 do nothing.
     */
    fun prepareTransactionData() {
        when (selectedSubTab) {
            0 -> {
                prepareLoadAllTransaction()
            }

            1 -> {
                loadAndObserveIncomeList()
            }

            2 -> {
                loadAndObserveSpendingList()
            }
        }
    }

    /**
     * Waits 400 ms, stores the new month, shows loading and resolves the month's spending date,
     * and only then loads the current sub-tab. This order puts the spending id in place before any
     * spending query.
     */
    fun handleSelectedTransactionDate(
        _selectedTransactionDate: IncomeDate,
    ) {
        viewModelScope.launch {
            delay(400)
            if (isFirstTimeHandleSelectedTransactionDate) {
                isFirstTimeHandleSelectedTransactionDate = false
            }

            selectedTransactionDate = _selectedTransactionDate

            transactionTabUIState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }

            processSpendingDate(
                incomeDate = _selectedTransactionDate,
                onFinished = {
                    prepareTransactionData()
                }
            )
        }
    }

    /**
     * Fetches both lists once in parallel, then rebuilds the combined view. Both date ids must be
     * set; otherwise it returns without touching the state, which keeps its earlier isLoading
     * value.
     */
    fun loadAllTransaction() {
        viewModelScope.launch {
            // Check if dates are properly loaded
            if (selectedTransactionDate.id.isEmpty()) {
                return@launch
            }
            if (selectedSpendingDate.id.isEmpty()) {
                return@launch
            }

            transactionTabUIState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }

            // async load income & spending list
            val job1 = async {
                transactionRepository.fetchIncomeDetails(
                    transactionDateId = selectedTransactionDate.id,
                ) { incomeListResult ->

                    // clear old list
                    incomeList.clear()
                    pinnedIncomeList.clear()

                    // add new data to list
                    incomeList.addAll(incomeListResult)
                    pinnedIncomeList.addAll(incomeListResult.filter { it.isPinned == true })
                }
            }

            val job2 = async {
                transactionRepository.fetchSpendingDetails(
                    spendingDateId = selectedSpendingDate.id,
                ) { spendingListResult ->
                    // clear old list
                    spendingList.clear()
                    pinnedSpendingList.clear()

                    // add new data to list
                    spendingList.addAll(spendingListResult)
                    pinnedSpendingList.addAll(spendingListResult.filter { it.isPinned == true })
                }
            }

            // allTransactionListHandler runs after both fetch calls return, and it reads whatever
            // their callbacks have written into the lists by then.
            awaitAll(job1, job2)

            allTransactionListHandler()
        }
    }

    /**
     * Observes the month's income. On each emission it refills the income lists, recomputes totals
     * and goal progress, and pushes them along with the grouped list. It requires a non-empty
     * selectedTransactionDate id.
     */
    fun loadAndObserveIncomeList() {
        viewModelScope.launch {
            // Check if transaction date is properly loaded
            if (selectedTransactionDate.id.isEmpty()) {
                return@launch
            }

            transactionTabUIState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }

            transactionRepository.observeIncomeDetails(
                transactionDateId = selectedTransactionDate.id,
            ) { updatedIncomeList ->

                // clear old list
                incomeList.clear()
                pinnedIncomeList.clear()

                // add new data to list
                incomeList.addAll(updatedIncomeList)
                pinnedIncomeList.addAll(updatedIncomeList.filter { it.isPinned == true })

                // calculate total amount of pinned income
                totalAmountOfPinnedIncome = getTotalAmountOfPinnedAllTransaction(pinnedIncomeList)

                // calculate total amount of income
                var incomeAmount = 0.0
                incomeList.forEach {
                    incomeAmount += it.cost.toDouble()
                }
                totalIncome = incomeAmount

                // The goal is reread from the selected date on every emission; updateIncomeGoal
                // keeps it there. A month with no goal yet ("") counts as 0.
                incomeGoal = selectedTransactionDate.incomeGoal.toDoubleOrNull() ?: 0.0
                // Goal minus income. For example, goal 1000 and income 1200 give -200, which
                // getIncomeGoalAchieved reports as achieved with "200" left over.
                val currentAmount = incomeGoal - totalIncome
                incomeGoalAchieved = getIncomeGoalAchieved(currentAmount)

                val processedIncomeList = getProcessedIncomeList()

                transactionTabUIState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        incomeList = incomeList,
                        processedIncomeList = processedIncomeList,
                        pinnedIncomeList = pinnedIncomeList,
                        totalIncome = totalIncome,
                        totalAmountOfPinnedIncome = totalAmountOfPinnedIncome,
                        incomeGoal = incomeGoal,
                        incomeGoalAchieved = incomeGoalAchieved,
                    )
                }
            }
        }
    }

    /**
     * Observes the month's spending. On each emission it refills the spending lists, totals them
     * and pushes the grouped list. It needs the spending date id that processSpendingDate sets.
     */
    fun loadAndObserveSpendingList() {
        viewModelScope.launch {
            // Check if spending list date is properly loaded
            if (selectedSpendingDate.id.isEmpty()) {
                return@launch
            }

            transactionTabUIState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }

            transactionRepository.observeSpendingDetails(
                spendingDateId = selectedSpendingDate.id,
            ) { updatedSpendingList ->

                // clear old list
                spendingList.clear()
                pinnedSpendingList.clear()

                // add new data to list
                spendingList.addAll(updatedSpendingList)
                pinnedSpendingList.addAll(updatedSpendingList.filter { it.isPinned == true })

                // calculate total amount of pinned spending
                totalAmountOfPinnedSpending = getTotalAmountOfPinnedAllTransaction(pinnedSpendingList)

                // calculate total amount of spending
                var spendingAmount = 0.0
                spendingList.forEach {
                    spendingAmount += it.cost.toDouble()
                }
                totalSpending = spendingAmount

                val spendingListProcessed = getProcessedSpendingList()

                // The pinned spending total is sent negated, so pinned costs of 40 show as -40,
                // while totalSpending stays positive.
                transactionTabUIState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        spendingList = spendingList,
                        processedSpendingList = spendingListProcessed,
                        totalSpending = totalSpending,
                        pinnedSpendingList = pinnedSpendingList,
                        totalAmountOfPinnedSpending = totalAmountOfPinnedSpending * -1,
                    )
                }
            }
        }
    }

    /**
     * The first call for the all sub-tab fetches both lists once. Later calls, after both first
     * emissions, only start observers, since observeAllTransaction runs on every call.
     */
    fun prepareLoadAllTransaction() {
        if (isFirstLoadIncomeOfAllTransaction && isFirstLoadSpendingOfAllTransaction) {
            loadAllTransaction()
        }
        observeAllTransaction()
    }

    /**
     * Picks the list of the current sub-tab so the ad count matches what is shown. Any value other
     * than 0 or 1 uses spendingList.
     */
    fun prepareLoadNativeAdsList() {
        val dataList = when (selectedSubTab) {
            0 -> allTransactionList
            1 -> incomeList
            else -> spendingList
        }
        loadNativeAdsList(dataList)
    }

    /**
     * Records visibility and requests ads only when the tab becomes visible. Hiding the tab does
     * not cancel a request already made.
     */
    fun setCurrentTabOnScreen(isCurrent: Boolean) {
        isCurrentTabOnScreen = isCurrent
        if (isCurrent) {
            // If we're coming back to the screen (not the first time), count it
            if (!isFirstTimeGoToScreenToLoadAds) {
                numberOfTimeBackToScreen++
            }

            prepareLoadNativeAdsList()
        }
    }

    /**
     * Also writes the goal into selectedTransactionDate, so the next income emission, which
     * rereads it there, keeps the new value. Progress uses the last computed totalIncome.
     */
    fun updateIncomeGoal(updatedIncomeGoal: Int) {
        viewModelScope.launch {
            // update income goal
            incomeGoal = updatedIncomeGoal.toDouble()
            selectedTransactionDate.incomeGoal = updatedIncomeGoal.toString()

            val currentAmount = incomeGoal - totalIncome
            incomeGoalAchieved = getIncomeGoalAchieved(currentAmount)

            // prepare update process
            transactionTabUIState.update { currentState ->
                currentState.copy(
                    incomeGoal = updatedIncomeGoal.toDouble(),
                    incomeGoalAchieved = incomeGoalAchieved
                )
            }
        }
    }

    /**
     * The first call waits 300 ms. Selecting the current sub-tab again does nothing; otherwise it
     * shows loading and loads the new sub-tab's data.
     */
    fun updateSelectedSubTab(subTab: Int) {
        viewModelScope.launch {
            if (isFirstTimeUpdateSelectedSubTab) {
                delay(300)
                isFirstTimeUpdateSelectedSubTab = false
            }

            if (selectedSubTab == subTab) return@launch

            selectedSubTab = subTab

            transactionTabUIState.update { currentState ->
                currentState.copy(
                    isLoading = true,
                    selectedSubTab = subTab
                )
            }

            prepareTransactionData()
        }
    }
}
