/*
 * Holds an income and a goal as text, plus an optional achievement result, and can be passed as a
 * Parcelable.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomeCalculator(
    val income: String,
    val goal: String,
    val incomeGoalAchieved: IncomeGoalAchieved? = null,
) : Parcelable {
    companion object {
        /**
         * Starting value: both texts empty and no achievement result.
         */
        fun empty() = IncomeCalculator(
            income = "",
            goal = "",
        )
    }
}
