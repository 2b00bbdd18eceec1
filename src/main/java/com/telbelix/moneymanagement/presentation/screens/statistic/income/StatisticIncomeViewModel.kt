/*
 * Builds the state for an income statistics screen along two paths that both publish into one
 * MutableStateFlow by copying the current state, so each keeps the fields the other set. The chart
 * path counts how often each category string occurs and turns the counts into chart entries. The
 * detail path registers a Firebase listener on the selected date's node under the user's
 * incomeDetail, rebuilds the record map and cost total on every snapshot, and publishes both. The
 * listener is cleared when the ViewModel is cleared.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.income

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.ChartIncome
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.StatisticIncomeChild
import com.telbelix.moneymanagement.presentation.screens.statistic.income.model.StatisticIncomeDetail
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AdmobAdsManager
import unnamed.LatestValueListener
import unnamed.UserPreferences

class StatisticIncomeViewModel(
    private val appPrefs: UserPreferences,
    private val ads: AdmobAdsManager,
) : ViewModel() {

    val statisticIncomeUiState = MutableStateFlow(StatisticIncomeState())

    private val database = FirebaseDatabase.getInstance()
    private val dbRef = database.reference

    /**
     * Keyed by each record's id as text, so records sharing an id keep only the last one read, and
     * records with a null id all share the key "null".
     */
    private val statisticIncomeDetailList = mutableMapOf<String, StatisticIncomeDetail>()
    private val statisticIncomeChildList = ArrayList<StatisticIncomeChild>()

    private var totalIncome: Double = 0.0

    private val incomeDetailListener = LatestValueListener()

    fun loadGroupNativeAds() {
    }

    fun loadNativeAdsList() {
    }

    private fun updateNativeAdsState() {
    }

    /**
     * Input ["Salary","Bonus","Salary"] yields entries Salary=2f and Bonus=1f, in HashMap order
     * rather than input order; an empty list publishes an empty chart with loading off.
     */
    fun loadStatisticIncomeChartData(statisticIncomeCategories: List<String>) {
        viewModelScope.launch {
            // Cleared first so a repeated call replaces the entries instead of appending to them.
            statisticIncomeChildList.clear()
            val travelItemMap = HashMap<String, Int>()
            statisticIncomeCategories.forEach { travelItem ->
                travelItemMap[travelItem] = (travelItemMap[travelItem] ?: 0) + 1
            }
            travelItemMap.forEach { (id, count) ->
                statisticIncomeChildList.add(StatisticIncomeChild(id, count.toFloat()))
            }
            statisticIncomeUiState.update { currentState ->
                currentState.copy(
                    statisticIncomeChart = ChartIncome(
                        statisticIncomeList = statisticIncomeChildList.toList(),
                        isLoading = false
                    ),
                )
            }
        }
    }

    /**
     * Loading is switched on before anything else; when the date's id is null no listener is
     * attached and loading stays on.
     */
    fun loadStatisticIncomeDetailData(statisticIncomeSpendingDate: StatisticIncomeSpendingDate) {
        viewModelScope.launch {
            statisticIncomeUiState.update { currentState ->
                currentState.copy(
                    isLoading = true,
                )
            }
            statisticIncomeSpendingDate.id?.let {
                incomeDetailListener.listen(dbRef.child(appPrefs.getUserId()).child("incomeDetail").child(it),
                    object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // onDataChange runs on every change under the node, so the map and
                            // total are reset here; otherwise values would pile up across
                            // snapshots.
                            statisticIncomeDetailList.clear()
                            totalIncome = 0.0
                            viewModelScope.launch {
                                snapshot.children.forEach { snap ->
                                    val data = snap.getValue(StatisticIncomeDetail::class.java)
                                    data?.let {
                                        statisticIncomeDetailList["${it.id}"] = it
                                        // A missing cost counts as 0.0 toward the total.
                                        totalIncome += it.cost?.toDouble() ?: 0.0
                                    }
                                }
                                val itemCount = statisticIncomeDetailList.size
                                // Integer division makes this true only once the count reaches
                                // numberOfNativeAd: 12 / 5 = 2 takes the first branch, while 4 / 5
                                // = 0 takes the second.
                                if ((itemCount / numberOfNativeAd) > 0) {
                                    loadNativeAdsList()
                                } else {
                                    loadGroupNativeAds()
                                }
                                statisticIncomeUiState.update { currentState ->
                                    currentState.copy(
                                        isLoading = false,
                                        statisticIncomeList = statisticIncomeDetailList.values.toList(),
                                        totalIncome = totalIncome,
                                    )
                                }
                            }
                        }

                        // Only loading is cleared, so the list and total from the last successful
                        // snapshot stay on screen.
                        override fun onCancelled(error: DatabaseError) {
                            statisticIncomeUiState.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Initialized at construction even though it is declared below its use, so it is set before
     * any callback reads it; a value of 0 would make the division above throw.
     */
    private var numberOfNativeAd = 5

    override fun onCleared() {
        // Detaches the listener before the scope is cancelled, so no further snapshots reach this
        // ViewModel.
        incomeDetailListener.clear()
        super.onCleared()
    }
}
