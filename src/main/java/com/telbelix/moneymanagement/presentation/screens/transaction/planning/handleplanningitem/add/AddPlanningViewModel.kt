/*
 * Saves a planning item to Firebase Realtime Database and reports the outcome to the screen as
 * integer codes on a shared flow, while a state flow holds the loading flag and the chosen
 * category. addPlanningItem turns loading on and checks the name, then the budget. It then strips
 * commas and builds an id from the user id and the current time. Last, it writes the item under
 * userId/planning/id. The write's completion listener clears loading and emits a success or
 * failure code. handlePickCategory and handlePickDate only update state or emit a code, with no
 * database work.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.add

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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddPlanningViewModel(
    private val application: Application,
    private val appPrefs: UserPreferences
) : ViewModel() {
    private val database = FirebaseDatabase.getInstance()
    private val dbRef = database.reference


    /**
     * Codes used here are 0 for an empty name, 1 for an empty budget, 2 for a failed write, 3 for
     * a saved item and 4 to ask for a date picker; with no replay, a code emitted while nothing
     * collects is lost.
     */
    val uiEvent = MutableSharedFlow<Int>()

    var allUiState = MutableStateFlow(AddPlanningUiState())

    fun addPlanningItem(name: String, budget: String, note: String, category: String, time: String) {
        viewModelScope.launch {
            allUiState.update { it.copy(isLoading = true) }
            // Name is checked before budget, so with both empty only 0 is emitted; each early
            // return must clear loading itself.
            if (name.isEmpty()) {
                uiEvent.emit(0)
                allUiState.update { it.copy(isLoading = false) }
                return@launch
            }
            if (budget.isEmpty()) {
                uiEvent.emit(1)
                allUiState.update { it.copy(isLoading = false) }
                return@launch
            }
            // For example "1,250,000" becomes "1250000"; the cost stays a string.
            val budgetValue = if (budget.contains(",")) budget.replace(",", "") else budget
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            // The timestamp has one-second resolution, so two saves by the same user within one
            // second get the same id, and the second setValue replaces the first at that path.
            val id = "${appPrefs.getUserId()}_${simpleDateFormat.format(Date())}"

            val item = PlanningItem(
                id = id,
                name = name,
                cost = budgetValue,
                note = note,
                category = category,
                time = time,
                userId = appPrefs.getUserId()
            )
            dbRef.child(appPrefs.getUserId()).child("planning").child(id)
                .setValue(item)
                .addOnCompleteListener {
                // The completion callback runs outside any coroutine, so a new launch is needed to
                // call the suspending emit.
                viewModelScope.launch {
                    allUiState.update { state -> state.copy(isLoading = false) }
                    if (it.isSuccessful) {
                        uiEvent.emit(3)
                    } else {
                        uiEvent.emit(2)
                    }
                }
            }
        }
    }

    fun handlePickCategory(menuItemId: Int) {
            // Any id not listed falls back to the job label.
            val category = when (menuItemId) {
                R.id.menu_shopping -> application.getString(R.string.menu_cate_shopping)
                R.id.menu_eating -> application.getString(R.string.menu_cate_eating)
                R.id.menu_fuel -> application.getString(R.string.menu_cate_fuel)
                R.id.menu_friend -> application.getString(R.string.menu_cate_friends)
                R.id.menu_entertainment -> application.getString(R.string.menu_cate_entertainment)
                R.id.menu_edu -> application.getString(R.string.menu_cate_edu)
                R.id.menu_family -> application.getString(R.string.menu_cate_family)
                R.id.menu_medical -> application.getString(R.string.menu_cate_medical)
                R.id.menu_service -> application.getString(R.string.menu_cate_service)
                R.id.menu_travel -> application.getString(R.string.menu_cate_travel)
                R.id.menu_other -> application.getString(R.string.menu_cate_others)
                else -> application.getString(R.string.menu_cate_job)
            }
            // The localized label, not the menu id, is stored, and only selectedMenuItem changes.
            allUiState.update { it.copy(selectedMenuItem = category) }
    }

    fun handlePickDate() {
        // Launched because emit suspends; the date itself is picked by the screen's collector.
        viewModelScope.launch { uiEvent.emit(4) }
    }
}
