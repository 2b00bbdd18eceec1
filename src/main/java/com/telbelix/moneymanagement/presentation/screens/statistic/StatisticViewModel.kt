/*
 * Loads the user's income month entries from Firebase Realtime Database and exposes them to the
 * statistic screen through a state flow, with a loading flag and a selected month. Construction
 * starts the load: a value listener on the user's id and "income" child rebuilds a private list on
 * each data change. When an entry matches the current month, the list is published and that entry
 * becomes the default selection. A cancelled read emits a one-off event instead. The listener is
 * cleared when the view model is cleared.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LatestValueListener
import unnamed.UserPreferences

class StatisticViewModel(private val appPrefs: UserPreferences) : ViewModel() {

    /**
     * Screen state read by the UI; every change goes through update with copy, so fields not named
     * are kept.
     */
    val statisticUIState = MutableStateFlow(StatisticState())

    /**
     * One-off events; a MutableSharedFlow with default settings has no replay, so only collectors
     * active at emission receive them.
     */
    val statisticEvent = MutableSharedFlow<StatisticEvent>()

    private val database = FirebaseDatabase.getInstance()
    private val dbRef = database.reference

    /**
     * Working list filled by the listener callback and read by selectStatisticDate; state only
     * ever receives a toList copy of it.
     */
    private val statisticIncomeSpendingDateList = mutableListOf<StatisticIncomeSpendingDate>()

    private val incomeListener = LatestValueListener()

    init {
        loadStatisticIncomeSpendingDate()
    }

    // Current month and year as "M/yyyy"
    private fun currentMonthYearFormattedInApp(): String {
        val date = Date()
        // Pattern "M" has no leading zero, so March gives "3" and the result is "3/" plus the
        // four-digit year; stored monthYear values must use that same form to match.
        val getMonthDateFormat = SimpleDateFormat("M")
        val currentMonth = getMonthDateFormat.format(date)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        return currentMonth + "/" + currentYear.toString()
    }

    private fun loadStatisticIncomeSpendingDate() {
        viewModelScope.launch {
            statisticUIState.update {
                it.copy(isLoading = true)
            }

            statisticIncomeSpendingDateList.clear()

            incomeListener.listen(dbRef.child(appPrefs.userId).child("income"),
                object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // Cleared on every callback, so each change rebuilds the list instead of
                        // appending to the previous snapshot's entries.
                        statisticIncomeSpendingDateList.clear()
                        for (ds in snapshot.children) {
                            val dateForIncomeMonth = ds.getValue(StatisticIncomeSpendingDate::class.java)

                            // Insert at the front, so the list is in reverse order of the snapshot
                            if (dateForIncomeMonth != null) {
                                statisticIncomeSpendingDateList.add(0, dateForIncomeMonth)
                            }
                        }

                        // Only when the current month is present is the list published and a
                        // default selection made; otherwise loading just ends and the published
                        // list keeps its earlier value.
                        if (validateCurrentMonthIncomeExisted(statisticIncomeSpendingDateList)) {
                            // we will call select statistic date to display default current month added income
                            selectStatisticDate()
                        }

                        statisticUIState.update {
                            it.copy(isLoading = false)
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {
                        // emit is a suspending call, so it needs a coroutine; the callback itself
                        // is not a suspending function.
                        viewModelScope.launch {
                            statisticEvent.emit(StatisticEvent.LoadDateFail)

                            statisticUIState.update {
                                it.copy(isLoading = false)
                            }
                        }
                    }
                })
        }
    }

    private fun validateCurrentMonthIncomeExisted(
        dateForIncomeMonthInJson: List<StatisticIncomeSpendingDate>
    ): Boolean {
        val currentMonthIncomeExisted = dateForIncomeMonthInJson.find {
            it.monthYear == currentMonthYearFormattedInApp()
        } != null

        if (currentMonthIncomeExisted) {
            statisticUIState.update {
                it.copy(statisticIncomeSpendingDateList = dateForIncomeMonthInJson.toList())
            }

            return true
        }

        return false
    }


    fun selectStatisticDate(selectedDate: StatisticIncomeSpendingDate? = null) {
        // Null means the current month's entry from the private list is chosen; if there is none,
        // the selection stays as it was.
        if (selectedDate == null) {
            statisticIncomeSpendingDateList.find {
                it.monthYear == currentMonthYearFormattedInApp()
            }?.let { currentIncomeMonth ->
                statisticUIState.update {
                    it.copy(currentSelectedStatisticDate = currentIncomeMonth)
                }
            }
        } else {
            statisticUIState.update {
                it.copy(currentSelectedStatisticDate = selectedDate)
            }
        }
    }

    override fun onCleared() {
        // Releases the income listener held by the helper when the view model is destroyed.
        incomeListener.clear()
        super.onCleared()
    }
}
