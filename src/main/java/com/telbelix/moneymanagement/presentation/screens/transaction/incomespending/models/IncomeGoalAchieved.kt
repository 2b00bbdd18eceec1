/*
 * Parcelable snapshot of an income goal: an achieved flag, the remaining amount as text, and
 * progress as an integer.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomeGoalAchieved(
    val isAchieved: Boolean = false,
    val remaining: String = "0",
    val progress: Int = 0
) : Parcelable {
    companion object {
        fun empty(): IncomeGoalAchieved {
            // Differs from the constructor defaults only in leaving remaining empty instead of
            // "0".
            return IncomeGoalAchieved(isAchieved = false, remaining = "", progress = 0)
        }
    }
}
