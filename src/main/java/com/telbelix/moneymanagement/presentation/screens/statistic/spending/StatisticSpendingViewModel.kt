package com.telbelix.moneymanagement.presentation.screens.statistic.spending

import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpending
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingChild
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.model.StatisticSpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import unnamed.AdsManager
import unnamed.AtomicStateFlow
import unnamed.BottomBarVisibilityState
import unnamed.CoroutineLauncher
import unnamed.DataItem
import unnamed.DatabaseError
import unnamed.DatabaseHelper
import unnamed.UserPreferences
import unnamed.ValueEventListener
import unnamed.ViewModel
import unnamed.ViewModelScopes

class StatisticSpendingViewModel(
    private val userPrefs: UserPreferences,
    private val ads: AdsManager
) : ViewModel() {
    private val statisticSpendingUIState = CoroutineLauncher.mutableState(StatisticSpendingState())
    /**
     * Callers in this class cast the result to AtomicStateFlow to update it.
     */
    fun getStatisticSpendingUIState(): BottomBarVisibilityState {
        return statisticSpendingUIState
    }

    // Database
    private val database = DatabaseHelper.getInstance()

    private val dbRef = database.getReference()

    private val statisticSpendingChildList = ArrayList<StatisticSpendingChild>()
    private val statisticSpendingDetailList : LinkedHashMap<String, StatisticSpendingDetail> = linkedMapOf()
    private var spendingDateList: ArrayList<SpendingDate> = ArrayList()
    private var totalSpending = 0.0

    /*Get spending date list*/
    fun loadSpendingDate(dateMonthYear: String){
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this)) {
            dbRef.child(userPrefs.getUserId2()).child("spending").orderBy()
                .equalTo(dateMonthYear)
                .addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataItem) {
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this@StatisticSpendingViewModel)){
                            // Progress bar style
                            val uiState = getStatisticSpendingUIState() as AtomicStateFlow
                            // Retry until compareAndSet succeeds, so a concurrent update to other
                            // state fields is re-read and kept rather than overwritten.
                            do {
                                val current = uiState.value
                            } while (!uiState.compareAndSet(current, (current as StatisticSpendingState).copy(isLoading = true)))
                            spendingDateList.clear()
                            for (postSnapshot in snapshot.children) {
                                val currentDate = postSnapshot.getValue(SpendingDate::class.java)
                                if (currentDate != null) {
                                    spendingDateList.add(currentDate)
                                }
                            }
                            // Load the spending detail for the 1st item
                            if (spendingDateList.size > 0) {
                                val currentSpendingDate = spendingDateList[0]
                                loadStatisticSpendingDetailData(currentSpendingDate)
                            }
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {}
                })
        }
        // Progress bar style
        val uiState = getStatisticSpendingUIState() as AtomicStateFlow
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, (current as StatisticSpendingState).copy(isLoading = false)))
    }

    /*Get statistic spending chart data*/
    fun loadStatisticSpendingChartData(statisticSpendingCategories: ArrayList<String>) {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this)) {
            // Clear current list
            statisticSpendingChildList.clear()

            // Map to count elements
            val category2 = HashMap<String, Int>()
            for (item in statisticSpendingCategories) {
                // Counts occurrences, for example ["Food", "Food", "Rent"] gives Food=2 and
                // Rent=1.
                category2[item] = (category2[item] ?: 0) + 1
            }
            // Prepare chart data
            for (category in category2.entries) {
                statisticSpendingChildList += StatisticSpendingChild(category.key, category.value)
            }

            // Display
            val uiState = getStatisticSpendingUIState() as AtomicStateFlow
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, (current as StatisticSpendingState).copy(statisticSpending = StatisticSpending(statisticSpendingChildList.toList(), false))))
        }
    }

    /*Get spending detail data which correspond to spending date*/
    fun loadStatisticSpendingDetailData(spendingDate: SpendingDate) {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this)) {

            // A date without an id loads nothing and leaves isLoading unchanged.
            spendingDate.id?.let {
                dbRef.child(userPrefs.getUserId2()).child("spendingDetail").child(it)
                    .addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataItem) {
                            // Cleared on each callback so every snapshot rebuilds the list and
                            // total instead of adding to the previous ones.
                            statisticSpendingDetailList.clear()
                            totalSpending = 0.0
                            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this@StatisticSpendingViewModel)) {
                                for (postSnapshot in snapshot.children) {
                                    val currentDetail = postSnapshot.getValue(StatisticSpendingDetail::class.java)
                                    if (currentDetail != null) {
                                        // Details with the same id collapse to one entry; the
                                        // later value wins but keeps the first one's insertion
                                        // position.
                                        statisticSpendingDetailList[currentDetail.id.toString()] =
                                            currentDetail
                                        // A null cost adds nothing to the total.
                                        totalSpending += currentDetail.cost?.toDouble() ?: 0.0
                                    }
                                }

                                // Display
                                val uiState = getStatisticSpendingUIState() as AtomicStateFlow
                                do {
                                    val current = uiState.value
                                } while (!uiState.compareAndSet(current, (current as StatisticSpendingState).copy(isLoading = false, statisticSpendingDetail = statisticSpendingDetailList.values.toList().ifEmpty { emptyList() }, totalStatisticSpendingDetail = totalSpending)))
                                // Integer division: with numberOfNativeAd at 5, 4 details give 0
                                // and take the group path, while 7 give 1 and take the list path.
                                if( statisticSpendingDetailList.size/numberOfNativeAd >0){
                                    loadNativeAdsList()
                                }else {
                                    loadGroupNativeAds()
                                }
                            }
                        }
                        // On cancellation only the loading flag is reset; the shown detail and
                        // total stay as they were.
                        override fun onCancelled(error: DatabaseError) {
                            // Progress bar style
                            val uiState = getStatisticSpendingUIState() as AtomicStateFlow
                            do {
                                val current = uiState.value
                            } while (!uiState.compareAndSet(current, (current as StatisticSpendingState).copy(isLoading = false)))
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
}
