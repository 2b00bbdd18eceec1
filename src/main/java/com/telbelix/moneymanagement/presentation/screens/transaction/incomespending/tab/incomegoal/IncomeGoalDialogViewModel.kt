/*
 * Saves a month's income goal for the current user and reports the outcome as integer events on a
 * shared flow that IncomeGoalDialogFragment collects. setIncomeGoal checks the input, removes
 * commas and writes the string under the user's income node. The write's success and failure
 * listeners then emit the result through showEvent.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.incomegoal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.TransactionRepository
import unnamed.TransactionRepositoryImpl

class IncomeGoalDialogViewModel(
  private val transactionRepository: TransactionRepository,
) : ViewModel() {
  // Events: 1 = empty input, 2 = save failed, 3 = save succeeded
  val dialogIncomeGoalUiEvent = MutableSharedFlow<Int>()

  /**
   * Each emit runs in its own coroutine so the non-suspending database listeners can call it. The
   * flow keeps no replay, so an event sent while nothing collects is lost.
   */
  private fun showEvent(event: Int) {
    viewModelScope.launch {
      dialogIncomeGoalUiEvent.emit(event)
    }
  }

  fun setIncomeGoal(incomeDate: IncomeDate, inputIncomeGoal: String) {
    viewModelScope.launch {
      // A date with no id stops here without any event, so the dialog stays open.
      if (incomeDate.id.isEmpty()) return@launch
      if (inputIncomeGoal.isEmpty()) {
        showEvent(1)
        return@launch
      }
      // Example: "15,000,000" becomes "15000000". The goal is stored as a string, not a number.
      val newIncomeGoal = if (inputIncomeGoal.contains(",")) {
        inputIncomeGoal.replace(",".toRegex(), "")
      } else {
        inputIncomeGoal
      }
      val repository = transactionRepository as TransactionRepositoryImpl
      val userId = repository.userPreferences.getUserId()
      // Writes to userId/income/<date id>/incomeGoal; success emits 3 and failure emits 2.
      repository.databaseReference.child(userId).child("income").child(incomeDate.id).child("incomeGoal")
        .setValue(newIncomeGoal)
        .addOnSuccessListener { showEvent(3) }
        .addOnFailureListener { showEvent(2) }
    }
  }
}
