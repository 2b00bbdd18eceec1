/*
 * Loads a user's spending records for one month from Firebase Realtime Database and exposes the
 * screen state through a StateFlow. loadSpendingDate listens on the month's spending dates and,
 * when data arrives, loads the details of the first date through loadStatisticSpendingDetailData.
 * That method sums the costs, publishes the detail list and total, and picks an ad-loading path by
 * item count. loadStatisticSpendingChartData is separate: it turns a list of category names into
 * per-category counts for the chart. The two LatestValueListener holders keep the database
 * subscriptions, and onCleared releases them.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.spending

import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpending
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingChild
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AdmobAdsManager
import unnamed.LatestValueListener
import unnamed.UserPreferences

class StatisticSpendingViewModel(
    private val userPrefs: UserPreferences,
    private val ads: AdmobAdsManager
) : ViewModel() {
    /**
     * Single source of the screen state; every write below goes through compareAndSet loops or
     * update, so each write changes only its own fields of the current value.
     */
    private val statisticSpendingUIState = MutableStateFlow(StatisticSpendingState())
    /**
     * Callers in this class cast the result to MutableStateFlow to update it.
     */
    fun getStatisticSpendingUIState(): StateFlow<StatisticSpendingState> {
        return statisticSpendingUIState
    }

    // Database
    private val database = FirebaseDatabase.getInstance()

    private val dbRef = database.getReference()

    /**
     * Reused buffer for chart entries, cleared on each chart load and copied before it is
     * published.
     */
    private val statisticSpendingChildList = ArrayList<StatisticSpendingChild>()
    /**
     * Keyed by each detail's id as a string, so a repeated id replaces the earlier entry but keeps
     * its first position in iteration order.
     */
    private val statisticSpendingDetailList : LinkedHashMap<String, StatisticSpendingDetail> = linkedMapOf()
    private var spendingDateList: ArrayList<SpendingDate> = ArrayList()
    /**
     * Running sum rebuilt from zero on every detail snapshot.
     */
    private var totalSpending = 0.0
    private val spendingListener = LatestValueListener()
    private val detailListener = LatestValueListener()

    /*Get spending date list*/
    fun loadSpendingDate(dateMonthYear: String){
        viewModelScope.launch {
            // The query matches spending entries whose monthYear child equals the given string
            // exactly.
            spendingListener.listen(
                dbRef.child(userPrefs.getUserId()).child("spending").orderByChild("monthYear").equalTo(dateMonthYear),
                object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        viewModelScope.launch {
                            // Progress bar style
                            val uiState = getStatisticSpendingUIState() as MutableStateFlow<StatisticSpendingState>
                            // Retries until isLoading is set on a value no other writer changed in
                            // between, the same as update.
                            do {
                                val current = uiState.value
                            } while (!uiState.compareAndSet(current, current.copy(isLoading = true)))
                            spendingDateList.clear()
                            for (postSnapshot in snapshot.children) {
                                val currentDate = postSnapshot.getValue(SpendingDate::class.java)
                                if (currentDate != null) {
                                    spendingDateList.add(currentDate)
                                }
                            }
                            // Load the spending detail for the 1st item
                            if (spendingDateList.size > 0 && spendingDateList[0].id != null) {
                                val currentSpendingDate = spendingDateList[0]
                                loadStatisticSpendingDetailData(currentSpendingDate)
                            } else {
                                uiState.update { it.copy(isLoading = false) }
                            }
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {}
                })
        }
        // Progress bar style
        val uiState = getStatisticSpendingUIState() as MutableStateFlow<StatisticSpendingState>
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(isLoading = false)))
    }

    /*Get statistic spending chart data*/
    fun loadStatisticSpendingChartData(statisticSpendingCategories: ArrayList<String>) {
        viewModelScope.launch {
            // Clear current list
            statisticSpendingChildList.clear()

            // Map to count elements
            val categoryCounts = HashMap<String, Int>()
            // Counts how often each category name appears, e.g. Food, Food, Rent gives Food to 2
            // and Rent to 1, so two chart entries with values 2f and 1f. HashMap iteration order
            // decides the chart order, not the input order.
            for (item in statisticSpendingCategories) {
                categoryCounts[item] = (categoryCounts[item] ?: 0) + 1
            }
            // Prepare chart data
            for (category in categoryCounts.entries) {
                statisticSpendingChildList += StatisticSpendingChild(category.key, category.value.toFloat())
            }

            // Display
            val uiState = getStatisticSpendingUIState() as MutableStateFlow<StatisticSpendingState>
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(statisticSpendingChart = StatisticSpending(statisticSpendingChildList.toList(), false))))
        }
    }

    /*Get spending detail data which correspond to spending date*/
    fun loadStatisticSpendingDetailData(spendingDate: SpendingDate) {
        viewModelScope.launch {

            // A date with a null id starts no listener and leaves the loading state as it is.
            spendingDate.id?.let {
                detailListener.listen(dbRef.child(userPrefs.getUserId()).child("spendingDetail").child(it),
                    object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // The map and the total are reset in the callback before the coroutine
                            // refills them.
                            statisticSpendingDetailList.clear()
                            totalSpending = 0.0
                            viewModelScope.launch {
                                for (postSnapshot in snapshot.children) {
                                    val currentDetail = postSnapshot.getValue(StatisticSpendingDetail::class.java)
                                    if (currentDetail != null) {
                                        statisticSpendingDetailList[currentDetail.id.toString()] =
                                            currentDetail
                                        // A detail with a null cost adds 0.0 to the total.
                                        totalSpending += currentDetail.cost?.toDouble() ?: 0.0
                                    }
                                }

                                // Display
                                val uiState = getStatisticSpendingUIState() as MutableStateFlow<StatisticSpendingState>
                                do {
                                    val current = uiState.value
                                } while (!uiState.compareAndSet(current, current.copy(isLoading = false, statisticSpendingDetailList = statisticSpendingDetailList.values.toList().ifEmpty { emptyList() }, totalSpending = totalSpending)))
                                // Integer division against numberOfNativeAd, 5 here: 7 details
                                // give 7/5 = 1 and take the first branch, while 3 details give 0
                                // and take the second.
                                if( statisticSpendingDetailList.size/numberOfNativeAd >0){
                                    loadNativeAdsList()
                                }else {
                                    loadGroupNativeAds()
                                }
                            }
                        }
                        // On a cancelled read only the loading flag is cleared; the last list and
                        // total stay on screen.
                        override fun onCancelled(error: DatabaseError) {
                            // Progress bar style
                            val uiState = getStatisticSpendingUIState() as MutableStateFlow<StatisticSpendingState>
                            do {
                                val current = uiState.value
                            } while (!uiState.compareAndSet(current, current.copy(isLoading = false)))
                        }
                    })
            }
        }

    }

    private fun loadNativeAdsList(){
    }

    private fun loadGroupNativeAds() {
    }

    private fun updateNativeAdsState() {
    }

    private var numberOfNativeAd = 5

    /**
     * Both database subscriptions are released before the ViewModel is destroyed.
     */
    override fun onCleared() {
        spendingListener.clear()
        detailListener.clear()
        super.onCleared()
    }
}
