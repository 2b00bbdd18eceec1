/*
 * Holds the state and events for a screen that edits an existing planning item. A menu choice
 * becomes a category label in the UI state. A date request goes to the screen as an event. On
 * save, the fields are checked and the item is written to Firebase Realtime Database. Results
 * reach the screen as integer codes on uiEvent. The loading flag turns on at the start of a save
 * and turns off either right after a failed check or when the database write completes.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.PlanningItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.UserPreferences

/**
 * The Application is used only to turn category string resources into text.
 */
class UpdatePlanningViewModel(
    private val application: Application,
    private val appPrefs: UserPreferences
) : ViewModel() {
    private val database = FirebaseDatabase.getInstance()
    private val dbRef = database.reference

    /**
     * With no replay or buffer, emit waits for current collectors, and an event emitted while
     * nothing is collecting is dropped.
     */
    val uiEvent = MutableSharedFlow<Int>()
    var allUiState = MutableStateFlow(UpdatePlanningUiState())

    fun handlePickCategory(id: Int) {
        // Any id not listed, including an unknown one, falls through to the job category.
        val category = when (id) {
            R.id.menu_eating -> application.getString(R.string.menu_cate_eating)
            R.id.menu_edu -> application.getString(R.string.menu_cate_edu)
            R.id.menu_entertainment -> application.getString(R.string.menu_cate_entertainment)
            R.id.menu_family -> application.getString(R.string.menu_cate_family)
            R.id.menu_friend -> application.getString(R.string.menu_cate_friends)
            R.id.menu_fuel -> application.getString(R.string.menu_cate_fuel)
            R.id.menu_medical -> application.getString(R.string.menu_cate_medical)
            R.id.menu_service -> application.getString(R.string.menu_cate_service)
            R.id.menu_shopping -> application.getString(R.string.menu_cate_shopping)
            R.id.menu_travel -> application.getString(R.string.menu_cate_travel)
            R.id.menu_other -> application.getString(R.string.menu_cate_others)
            else -> application.getString(R.string.menu_cate_job)
        }

        allUiState.update {
            it.copy(selectedMenuItem = category)
        }
    }

    fun handlePickDate() {
        viewModelScope.launch {
            // Event 5 asks the screen to open the date picker
            uiEvent.emit(5)
        }
    }


    /**
     * The checks run in order and the first that fails wins, so an empty name with an empty budget
     * emits only code 0, never 1.
     */
    fun updatePlanningItem(
        planningId: String,
        name: String,
        budget: String,
        note: String,
        category: String,
        time: String
    ) {
        viewModelScope.launch {
            allUiState.update {
                it.copy(isLoading = true)
            }
            when {
                planningId == "" -> uiEvent.emit(EVENT_ERROR)
                name.isEmpty() -> uiEvent.emit(EVENT_NAME_EMPTY)
                budget.isEmpty() -> uiEvent.emit(EVENT_BUDGET_EMPTY)
                else -> {
                    val planningItem = PlanningItem(
                        id = planningId,
                        name = name,
                        cost = budget,
                        note = note,
                        category = category,
                        time = time,
                        userId = appPrefs.getUserId()
                    )

                    // The item is stored at the path userId/planning/planningId, and setValue
                    // replaces the whole node there.
                    dbRef.child(appPrefs.getUserId())
                        .child("planning")
                        .child(planningId)
                        .setValue(planningItem)
                        .addOnCompleteListener {
                            // The completion callback runs outside any coroutine, so a new launch
                            // is needed to call the suspending update and emit.
                            viewModelScope.launch {
                                allUiState.update { state ->
                                    state.copy(isLoading = false)
                                }

                                if (it.isSuccessful) {
                                    uiEvent.emit(EVENT_UPDATE_SUCCESS)
                                } else {
                                    uiEvent.emit(EVENT_ERROR)
                                }
                            }
                        }
                    // Returning here skips the reset below, leaving isLoading true until the
                    // callback clears it.
                    return@launch
                }
            }

            // This is reached only when a check fails.
            allUiState.update {
                it.copy(isLoading = false)
            }
        }
    }

    companion object {
        /**
         * These codes share uiEvent with code 5 from handlePickDate, so each must stay distinct.
         */
        private const val EVENT_NAME_EMPTY = 0
        private const val EVENT_BUDGET_EMPTY = 1
        private const val EVENT_ERROR = 2
        private const val EVENT_UPDATE_SUCCESS = 3
    }
}
