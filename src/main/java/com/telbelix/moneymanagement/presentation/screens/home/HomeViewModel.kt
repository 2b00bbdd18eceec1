/*
 * Builds the home screen's summary for the current calendar month and the previous one, and
 * publishes it through homeState. Each load first fetches the income and spending date records for
 * both months in parallel, then observes the detail rows under the first record of each. Every
 * observer callback recomputes that month's totals, the bar chart entry, the percentage change
 * and, for the current month, the latest-three and top-three lists. The callbacks write into
 * shared mutable fields, and the combined state is only published once all four have reported at
 * least once. Native ad loading is handled separately, throttled by the time of the last
 * successful load.
 */
package com.telbelix.moneymanagement.presentation.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.BarEntry
import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import java.text.SimpleDateFormat
import java.time.DateTimeException
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AdmobAdsManager
import unnamed.AppPreferences
import unnamed.DateFormats
import unnamed.DateUtils
import unnamed.TransactionLoader
import unnamed.TransactionRepository
import unnamed.UserPreferences

/**
 * Loads are started from init and from the selected-month preference flow; the UI only calls the
 * public methods and reads homeState.
 */
class HomeViewModel(
    private val userPreferences: UserPreferences,
    private val appPreferences: AppPreferences,
    private val admobAdsManager: AdmobAdsManager,
    private val transactionRepository: TransactionRepository
) : ViewModel() {

    /**
     * Single source of UI state; it is only ever changed through update with copy.
     */
    val homeState = MutableStateFlow(HomeState())

    /**
     * Computed on each read, so it always reflects the most recently stored current-month totals.
     */
    private val transactionBalance
        get() = currentTotalIncome - currentTotalSpending

    /**
     * Totals are kept as fields because each observer recomputes only its own month, and the
     * percentage needs both months.
     */
    private var currentTotalIncome = 0.0
    private var previousTotalIncome = 0.0
    private var incomeDifferentPercent = 0.0

    private var currentTotalSpending = 0.0
    private var previousTotalSpending = 0.0
    private var spendingDifferentPercent = 0.0

    /**
     * Gate for updateHomeUiState. Each flag is set to false by its observer's first callback and
     * is not set back to true anywhere in this class.
     */
    private var isInitCurrentIncomeList: Boolean = true
    private var isInitPreviousIncomeList: Boolean = true
    private var isInitCurrentSpendingList: Boolean = true
    private var isInitPreviousSpendingList: Boolean = true

    /**
     * Two stacked bar entries at x 0 and x 1. Their values are replaced in place with setVals and
     * never re-created.
     */
    private val incomeBarEntryList = mutableListOf(
        BarEntry(0F, floatArrayOf(0F)),
        BarEntry(1F, floatArrayOf(0F)),
    )

    private val spendingBarEntryList = mutableListOf(
        BarEntry(0F, floatArrayOf(0F)),
        BarEntry(1F, floatArrayOf(0F)),
    )

    /**
     * These lists are appended to by the date loaders, so homeDataHandler must clear them before
     * each load.
     */
    private val currentIncomeDateList = ArrayList<IncomeDate>()
    private val currentSpendingDateList = ArrayList<SpendingDate>()
    private val currentIncomeList: MutableList<IncomeDetail> = ArrayList()
    private val currentSpendingList: MutableList<SpendingDetail> = ArrayList()
    /**
     * The first date record of each list; its id selects which detail rows are observed.
     */
    private var currentTransactionDate = IncomeDate()
    private var previousTransactionDate = IncomeDate()
    private var currentSpendingDate = SpendingDate()
    private var previousSpendingDate = SpendingDate()

    private val previousIncomeDateList = ArrayList<IncomeDate>()
    private val previousSpendingDateList = ArrayList<SpendingDate>()
    private val previousIncomeList: MutableList<IncomeDetail> = ArrayList()
    private val previousSpendingList: MutableList<SpendingDetail> = ArrayList()

    /**
     * Replaced wholesale, not mutated, so copies already published in homeState stay unchanged.
     */
    private var latestIncomeList = ArrayList<IncomeDetail>()
    private var latestSpendingList = ArrayList<SpendingDetail>()
    private var top3IncomeList = ArrayList<IncomeDetail>()
    private var top3SpendingList = ArrayList<SpendingDetail>()

    /**
     * Held so that a new load can cancel the previous one along with its child observer
     * coroutines.
     */
    private var homeDataJob: Job? = null

    private val nativeAdsList: MutableList<NativeAd> = ArrayList()

    private var lastLoadAdsTime: Long = 0
    private var numberOfTimeBackToScreen = 0
    private var isFirstTimeLoadAds = true
    /**
     * 1 * 60 * 1000 * 2 = 120,000 ms, used as the throttle window for ad loads.
     */
    private var twoMinutes = 1 * 60 * 1000 * 2

    init {
        // Starts the first load right away; the month collector below is guarded against
        // restarting it.
        homeDataHandler()

        viewModelScope.launch {
            userPreferences.isShowTotalBalanceFlow.collect { isShowTotalBalance ->
                homeState.update { it.copy(isShowTotalBalance = isShowTotalBalance) }
            }
        }

        // Reloads on each emission, but only after the first current-income callback has arrived,
        // so an early emission does not cancel the initial load.
        viewModelScope.launch(Dispatchers.IO) {
            appPreferences.selectedMonth.collect { month ->
                if (!isInitCurrentIncomeList) {
                    homeDataHandler()
                }
            }
        }
    }

    /**
     * Stores the total for one month, then recomputes the percentage from both stored totals, so
     * the value stays correct whichever month's callback arrives last.
     */
    private fun handleTotalAmountAndBarChartIncome(
        incomesList: List<IncomeDetail>,
        isGetCurrentMonthIncome: Boolean = true
    ) {
        val totalValues: Float
        val index: Int

        if (isGetCurrentMonthIncome) {
            currentTotalIncome = getTotalIncomeSpendingAmount(incomesList)
            totalValues = currentTotalIncome.toFloat()
            index = 1
        } else {
            previousTotalIncome = getTotalIncomeSpendingAmount(incomesList)
            totalValues = previousTotalIncome.toFloat()
            index = 0
        }

        // Arguments are (current, previous), giving (current − previous) / previous × 100. For
        // example, current 150 and previous 100 gives 50.0.
        incomeDifferentPercent =
            calculatePercentageChange(currentTotalIncome, previousTotalIncome)

        // Index 1 holds the current month, index 0 the previous month.
        val values = floatArrayOf(totalValues)
        // Mutates the shared BarEntry object. List copies taken in updateHomeUiState hold the same
        // entry objects, so they see this change too.
        incomeBarEntryList[index].setVals(values)
    }

    /**
     * Spending counterpart of the income handler, following the same index and percentage rules.
     */
    private fun handleTotalAmountAndBarChartSpending(
        spendingList: List<SpendingDetail>,
        isGetCurrentMonthSpending: Boolean
    ) {
        val totalValues: Float
        val index: Int

        if (isGetCurrentMonthSpending) {
            currentTotalSpending = getTotalIncomeSpendingAmount(spendingList)
            totalValues = currentTotalSpending.toFloat()
            index = 1
        } else {
            previousTotalSpending = getTotalIncomeSpendingAmount(spendingList)
            totalValues = previousTotalSpending.toFloat()
            index = 0
        }

        spendingDifferentPercent =
            calculatePercentageChange(currentTotalSpending, previousTotalSpending)

        // Index 1 holds the current month, index 0 the previous month.
        val values = floatArrayOf(totalValues)
        spendingBarEntryList[index].setVals(values)
    }

    /**
     * Turns the callback-based TransactionLoader into a suspending call. It suspends until
     * onComplete runs, or until the coroutine is cancelled.
     */
    private suspend fun loadIncomeSpendingCurrentDate(
        tableType: String = "income",
        selectedMonth: String
    ) {
        val deferredResult = CompletableDeferred<List<Any>>()
        // Expects a "month/year" string. Fewer than two parts throws on destructuring, and a
        // non-numeric month throws NumberFormatException.
        val (month, year) = selectedMonth.split("/")
        // toInt drops a leading zero, so month "03" becomes "3" in the query key.
        val date = "${month.toInt()}/$year"

        // Results are routed by their runtime type rather than by tableType, and other types are
        // ignored. Both the income and the spending calls append to the shared lists.
        TransactionLoader.loadDates(
            transactionRepository,
            type = tableType,
            monthYear = date,
            onComplete = { dateList ->
                dateList.forEach { data ->
                    when (data) {
                        is IncomeDate -> currentIncomeDateList.add(data)
                        is SpendingDate -> currentSpendingDateList.add(data)
                    }
                }
                deferredResult.complete(emptyList())
            }
        )

        // The completed value is an empty list and is not used; awaiting it only signals that the
        // lists are filled.
        deferredResult.await()
    }

    /**
     * Same as the current-month loader, except that results go into the previous-month lists.
     */
    private suspend fun loadIncomeSpendingPreviousDate(
        tableType: String = "income",
        selectedMonth: String
    ) {
        val deferredResult = CompletableDeferred<List<Any>>()
        val (month, year) = selectedMonth.split("/")
        val date = "${month.toInt()}/$year"

        TransactionLoader.loadDates(
            transactionRepository,
            type = tableType,
            monthYear = date,
            onComplete = { dateList ->
                dateList.forEach { data ->
                    when (data) {
                        is IncomeDate -> previousIncomeDateList.add(data)
                        is SpendingDate -> previousSpendingDateList.add(data)
                    }
                }
                deferredResult.complete(emptyList())
            }
        )

        deferredResult.await()
    }

    /**
     * Only writes the preference. homeState changes when isShowTotalBalanceFlow emits and the init
     * collector copies the value.
     */
    fun changeTotalBalanceStatus(isShowTotalBalance: Boolean) {
        userPreferences.setShowTotalBalance(isShowTotalBalance)
    }

    /**
     * Zero baseline: both zero gives 0.0, and any nonzero current value gives 100.0, which avoids
     * dividing by zero.
     */
    private fun calculatePercentageChange(oldValue: Double, newValue: Double): Double {
        return if (newValue == 0.0) {
            if (oldValue == 0.0) 0.0 else 100.0
        } else {
            ((oldValue - newValue) / newValue) * 100
        }
    }

    /**
     * Commas are stripped as thousands separators, so "1,250.50" adds 1250.5. An element of
     * another type counts as "0". An unparseable cost is not caught here and throws
     * NumberFormatException.
     */
    private fun <T> getTotalIncomeSpendingAmount(list: List<T>): Double {
        return list.sumOf {
            when (it) {
                is IncomeDetail -> it.cost
                is SpendingDetail -> it.cost
                else -> "0"
            }.replace(",", "").toDouble()
        }
    }

    private fun handleTopAndLatestIncomeList(list: List<IncomeDetail>) {
        // Reversing puts the newest entries first. An entry whose dateTime cannot be parsed gets the
        // fixed key 1900-01-01, so one bad entry does not abort the sort.
        latestIncomeList = ArrayList(list.sortedBy {
            try {
                LocalDate.parse(it.dateTime, DateFormats.formatter())
            } catch (e: DateTimeException) {
                LocalDate.of(1900, 1, 1)
            }
        }.reversed().take(3))

        // Ranks by cost, highest first, and unparseable costs rank as 0.0. For example, "1,200",
        // "50", "abc" and "300" give 1200, 300 and 50. sortedBy is stable, so after reversing,
        // among equal costs the later item comes first.
        top3IncomeList = ArrayList(list.sortedBy {
            try {
                it.cost.replace(",", "").toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        }.reversed().take(3))
    }

    /**
     * Mirrors the income version. The date fallback and the cost fallback work the same way.
     */
    private fun handleTopAndLatestSpendingList(list: List<SpendingDetail>) {
        latestSpendingList = ArrayList(list.sortedBy {
            try {
                LocalDate.parse(it.dateTime, DateFormats.formatter())
            } catch (e: DateTimeException) {
                LocalDate.of(1900, 1, 1)
            }
        }.reversed().take(3))

        top3SpendingList = ArrayList(list.sortedBy {
            try {
                it.cost.replace(",", "").toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        }.reversed().take(3))
    }

    private fun homeDataHandler() {
        // Cancelling the previous job also cancels the four observer launches nested inside it.
        homeDataJob?.cancel()
        homeDataJob = viewModelScope.launch {
            homeState.update { it.copy(isLoading = true) }

            // A call arriving within this 500 ms cancels the job before any list is cleared or
            // reloaded, so rapid repeated triggers result in a single load.
            delay(500)

            // Required because the loaders only append; without this, records from an earlier load
            // would come before the new ones.
            currentIncomeDateList.clear()
            currentSpendingDateList.clear()
            previousIncomeDateList.clear()
            previousSpendingDateList.clear()

            // The current month comes from the device clock. The previous month's string must
            // split on "/" in the same way.
            val timeFormat = "MM/yyyy"
            val deferredTasks = listOf(
                async {
                    loadIncomeSpendingCurrentDate(
                        tableType = "income",
                        selectedMonth = SimpleDateFormat(timeFormat).format(Date())
                    )
                },
                async {
                    loadIncomeSpendingCurrentDate(
                        tableType = "spending",
                        selectedMonth = SimpleDateFormat(timeFormat).format(Date())
                    )
                },
                async {
                    loadIncomeSpendingPreviousDate(
                        tableType = "income",
                        selectedMonth = DateUtils.previousMonthYear()
                    )
                },
                async {
                    loadIncomeSpendingPreviousDate(
                        tableType = "spending",
                        selectedMonth = DateUtils.previousMonthYear()
                    )
                }
            )
            // All four date lists must be filled before the first record of each is picked. A
            // failure in any task is rethrown here and ends this job.
            deferredTasks.awaitAll()

            // Falls back to a default-constructed record when a month has no date entry.
            currentTransactionDate = currentIncomeDateList.firstOrNull() ?: IncomeDate()
            previousTransactionDate = previousIncomeDateList.firstOrNull() ?: IncomeDate()
            currentSpendingDate = currentSpendingDateList.firstOrNull() ?: SpendingDate()
            previousSpendingDate = previousSpendingDateList.firstOrNull() ?: SpendingDate()

            // Each observer replaces its own detail list, recomputes its derived fields, clears
            // its init flag and then attempts to publish.
            launch {
                transactionRepository.observeIncomeDetails(currentTransactionDate.id) { incomeDetails ->
                    val result = incomeDetails.toMutableList()
                    result.forEach { it.incomeDate = currentTransactionDate }
                    currentIncomeList.clear()
                    currentIncomeList.addAll(result)
                    currentIncomeList.forEach { it.incomeDate = currentTransactionDate }
                    handleTotalAmountAndBarChartIncome(result, true)
                    handleTopAndLatestIncomeList(result)
                    isInitCurrentIncomeList = false
                    updateHomeUiState()
                }
            }

            launch {
                transactionRepository.observeIncomeDetails(previousTransactionDate.id) { incomeDetails ->
                    val result = incomeDetails.toMutableList()
                    result.forEach { it.incomeDate = previousTransactionDate }
                    previousIncomeList.clear()
                    previousIncomeList.addAll(result)
                    handleTotalAmountAndBarChartIncome(result, false)
                    isInitPreviousIncomeList = false
                    updateHomeUiState()
                }
            }

            launch {
                transactionRepository.observeSpendingDetails(currentSpendingDate.id) { spendingDetails ->
                    val result = spendingDetails.toMutableList()
                    result.forEach { it.transactionDate = currentTransactionDate }
                    currentSpendingList.clear()
                    currentSpendingList.addAll(result)
                    handleTotalAmountAndBarChartSpending(result, true)
                    handleTopAndLatestSpendingList(result)
                    isInitCurrentSpendingList = false
                    updateHomeUiState()
                }
            }

            launch {
                transactionRepository.observeSpendingDetails(previousSpendingDate.id) { spendingDetails ->
                    val result = spendingDetails.toMutableList()
                    result.forEach { it.transactionDate = previousTransactionDate }
                    previousSpendingList.clear()
                    previousSpendingList.addAll(spendingDetails)
                    handleTotalAmountAndBarChartSpending(spendingDetails, false)
                    isInitPreviousSpendingList = false
                    updateHomeUiState()
                }
            }
        }
    }

    private fun updateHomeUiState() {
        // Publishing waits until all four observers have reported at least once. Before that,
        // homeState keeps isLoading set to true.
        if (isInitCurrentIncomeList or isInitCurrentSpendingList or isInitPreviousIncomeList or isInitPreviousSpendingList) return

        // The lists are snapshotted with toList, so later clearing or reassignment of the fields
        // does not alter the published state.
        homeState.update {
            it.copy(
                isLoading = false,
                totalThisMonthTransaction = transactionBalance,
                totalIncome = currentTotalIncome,
                totalSpending = currentTotalSpending,
                differentIncomePercent = incomeDifferentPercent,
                differentSpendingPercent = spendingDifferentPercent,
                latestIncomeList = latestIncomeList.toList(),
                latestSpendingList = latestSpendingList.toList(),
                threeTopIncomeList = top3IncomeList.toList(),
                threeTopSpendingList = top3SpendingList.toList(),
                incomeBarEntryList = incomeBarEntryList.toList(),
                spendingBarEntryList = spendingBarEntryList.toList()
            )
        }
    }

    /**
     * The first call always loads, because lastLoadAdsTime starts at 0. The timestamp is only set
     * after a successful load, so a failed attempt does not start the throttle window.
     */
    fun loadNativeAdsList() {
        viewModelScope.launch {
            val currentTime = System.currentTimeMillis()

            // For example, with a last success at time t, a call at t+90,000 ms is skipped (90,000
            // ≤ 120,000), while a call at t+130,000 ms loads.
            if (lastLoadAdsTime != 0L && currentTime - lastLoadAdsTime <= twoMinutes) {
                with(Timber) {
                    tag("NDA_LOG")
                    d("Ads loaded less than 2 minutes ago, skipping ad load.")
                }
                return@launch
            }

            // Each success replaces the whole ad list rather than adding to it, and then publishes
            // a copy.
            admobAdsManager.loadNativeAds(
                numberOfAdToLoad = 1,
                placementName = "HOME",
                onAdsLoaded = {
                    nativeAdsList.clear()
                    nativeAdsList.addAll(it)
                    lastLoadAdsTime = System.currentTimeMillis()
                    homeState.update { state -> state.copy(nativeAdsList = nativeAdsList.toList()) }
                },
                onAdsLoadFailed = { isFirstTimeLoadAds = true }
            )
        }
    }
}
