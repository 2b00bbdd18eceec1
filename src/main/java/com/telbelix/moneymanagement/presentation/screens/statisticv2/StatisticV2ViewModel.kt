/*
 * Fetches statistic dates from the repository when the view model is created and publishes them
 * through a state flow, with load failures sent as one-off events. Fetched entries are cached in a
 * private list. An entry whose month matches the current month becomes the default selection, and
 * callers may pick another through selectStatisticDate.
 */
package com.telbelix.moneymanagement.presentation.screens.statisticv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StatisticRepository

class StatisticV2ViewModel(private val statisticRepository: StatisticRepository) : ViewModel() {
    val statisticV2UIState = MutableStateFlow(StatisticV2State())
    val statisticV2Event = MutableSharedFlow<StatisticV2Event>()
    private val statisticDateList = arrayListOf<StatisticIncomeSpendingDate>()

    init {
        loadStatisticDate()
    }

    /**
     * The month uses pattern "M", so it has no leading zero: for March the result is "3/" plus the
     * four-digit year, and entries must use the same form to match.
     */
    private fun currentMonthYearFormattedInApp(): String {
        val getMonthDateFormat = "M"
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        return SimpleDateFormat(getMonthDateFormat).format(Date()) + "/" + currentYear
    }

    private fun loadStatisticDate() {
        viewModelScope.launch {
            statisticV2UIState.update { it.copy(isLoading = true) }
            // Cleared before each fetch so that a repeated load does not append duplicates to the
            // cache.
            statisticDateList.clear()
            statisticRepository.getStatisticByIncome(
                onSuccess = {
                    statisticDateList.addAll(it)
                    // select the current month's income data by default
                    if (validateCurrentMonthIncomeExisted(statisticDateList)) {
                        // Called with no argument, so it picks the cached current-month entry.
                        selectStatisticDate()
                    }
                    statisticV2UIState.update { it.copy(isLoading = false) }
                },
                onError = {
                    viewModelScope.launch {
                        // emit suspends, hence the launched coroutine; isLoading is reset only
                        // after the event has been emitted.
                        statisticV2Event.emit(StatisticV2Event.LoadDateFail)
                        statisticV2UIState.update { it.copy(isLoading = false) }
                    }
                },
            )
        }
    }

    private fun validateCurrentMonthIncomeExisted(statisticIncomeDateList: List<StatisticIncomeSpendingDate>): Boolean {
        // Pushes the whole fetched list into the state only when a current-month entry exists;
        // otherwise the state list stays as it was.
        return statisticIncomeDateList.firstOrNull { statisticIncomeDate -> statisticIncomeDate.monthYear == currentMonthYearFormattedInApp() }?.let {
            statisticV2UIState.update {
                it.copy(
                    statisticIncomeDateList = statisticIncomeDateList
                )
            }
            return true
        } ?: return false
    }

    fun selectStatisticDate(
        date: StatisticIncomeSpendingDate? = null
    ) {
        if (date != null) {
            statisticV2UIState.update {
                it.copy(
                    currentSelectedStatisticDate = date
                )
            }
        } else {
            // With no argument, selects the current-month entry from the cache; if none matches,
            // the previous selection is kept.
            statisticDateList.firstOrNull { dateStatistic ->
                dateStatistic.monthYear == currentMonthYearFormattedInApp()
            }?.let { currentMonthDate ->
                statisticV2UIState.update {
                    it.copy(
                        currentSelectedStatisticDate = currentMonthDate
                    )
                }
            }
        }
    }
}
