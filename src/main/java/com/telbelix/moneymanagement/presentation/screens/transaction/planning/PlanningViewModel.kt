/*
 * Holds the planning screen's state, backed by the user's "planning" node in Firebase Realtime
 * Database. loadPlanningItem subscribes to that node, and each data change rebuilds
 * planningItemList and publishes a header, a total banner and the items into homeUiState.
 * deletePlanningItem removes one child node and reports the result through homeUiEvent as an Int
 * code. updateHomeText only takes effect on the next rebuild, and onCleared releases the
 * subscription.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.CalculatorBanner
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.Header
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.PlanningItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import unnamed.AdmobAdsManager
import unnamed.LatestValueListener
import unnamed.PlanningRepository
import unnamed.UserPreferences

class PlanningViewModel(
    private val appPrefs: UserPreferences,
    private val ads: AdmobAdsManager,
    private val planningRepository: PlanningRepository
) : ViewModel() {
    /**
     * isLoading turns true when a snapshot arrives and false once the list is rebuilt or the
     * listen is cancelled.
     */
    val homeUiState = MutableStateFlow(HomeState())
    /**
     * Carries HomeEvent codes for deletions and the literal 2 when a listen is cancelled.
     */
    val homeUiEvent = MutableSharedFlow<Int>()
    private val database = FirebaseDatabase.getInstance()
    private val dbRef = database.reference
    /**
     * Kept as a field so onCleared can clear the active subscription.
     */
    private val planningListener = LatestValueListener()

    /**
     * Read only when the component list is built, so the header picks up new text on the next
     * rebuild.
     */
    private var homeText: HomeText = HomeText()

    /**
     * Refilled from scratch on every snapshot.
     */
    private val planningItemList = ArrayList<PlanningItem>()

    private fun calculateTotalPlanningAmount(): String {
        var totalAmount = 0.0
        for (planningItem in planningItemList) {
            var cost = planningItem.cost
            // Grouping commas are stripped before parsing, so "1,250.4" adds 1250.4 to the total.
            if (cost.contains(",")) cost = cost.replace(",", "")
            totalAmount += cost.toDouble()
        }
        try {
            val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
            // With Locale.US and no fraction digits the total is grouped with commas and rounded
            // to a whole number: 1250.4 + 300 formats as "1,550".
            formatter.applyPattern("#,###,###,###")
            return formatter.format(totalAmount).toString()
        } catch (e: Exception) {
            // Falls back to "0" if the cast or the formatting throws.
            return "0"
        }
    }


    fun updateHomeText(homeText: HomeText) {
        this.homeText = homeText
    }

    override fun onCleared() {
        planningListener.clear()
        super.onCleared()
    }


    fun deletePlanningItem(planningItem: PlanningItem) {
        val id: String = planningItem.id
        // Writing null deletes the item's node under the user's planning node.
        dbRef.child(appPrefs.getUserId()).child("planning").child(id)
            .setValue(null).addOnCompleteListener { task: Task<Void?> ->
                viewModelScope.launch {
                    if (task.isSuccessful) {
                        homeUiEvent.emit(HomeEvent.DELETE_PLANNING_ITEM_SUCCESS)
                    } else {
                        homeUiEvent.emit(HomeEvent.DELETE_PLANNING_ITEM_FAIL)
                    }
                }
            }
    }


    private fun loadNativeAdsList() {
    }

    private fun loadGroupNativeAds() {
    }

    private fun loadListPlanningPageComponent() {
        // The order is fixed: header, total banner, then the items, with the banner total computed
        // from the same list.
        homeUiState.update { currentState ->
            currentState.copy(
                isLoading = false,
                listPlanningComponents = buildList {
                    add(Header(homeText.budgetPlan))
                    add(CalculatorBanner(calculateTotalPlanningAmount()))
                    addAll(planningItemList)
                }
            )
        }
    }

    fun loadPlanningItem() {
        viewModelScope.launch {
            planningListener.listen(dbRef.child(appPrefs.getUserId()).child("planning"),
                object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        viewModelScope.launch {
                            homeUiEvent.emit(2)
                            homeUiState.update {
                                it.copy(
                                    isLoading = false
                                )
                            }
                        }
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        homeUiState.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                        viewModelScope.launch {
                            // Clearing first keeps removed children from lingering between
                            // snapshots.
                            planningItemList.clear()
                            for (ds in snapshot.children) {
                                val planningItem: PlanningItem? =
                                    ds.getValue(PlanningItem::class.java)
                                // Inserting at index 0 puts the items in reverse snapshot order;
                                // children that fail to map are skipped.
                                if (planningItem != null) planningItemList.add(0, planningItem)
                            }

                            loadListPlanningPageComponent()
                            // This uses integer division, so 5 or more items take the first
                            // branch; for example, 4 / 5 is 0.
                            if ((planningItemList.size / 5) > 0) {
                                loadNativeAdsList()
                            } else {
                                loadGroupNativeAds()
                            }
                        }
                    }
                })
        }
    }
}
