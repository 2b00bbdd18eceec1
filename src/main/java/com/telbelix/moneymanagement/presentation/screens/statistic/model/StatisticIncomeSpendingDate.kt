/*
 * A Parcelable record whose fields are all mutable, non-null strings that default to empty, so it
 * can be passed in an Android Bundle.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatisticIncomeSpendingDate(
    var id: String = "",
    var monthYear: String = "",
    var incomeDetail: String = "",
    var userID: String = "",
    var incomeGoal: String = "",
) : Parcelable {
    companion object {
        /**
         * Returns the same value as the no-argument constructor, because each argument repeats its
         * default.
         */
        fun empty() =
            StatisticIncomeSpendingDate(
                id = "",
                monthYear = "",
                incomeDetail = "",
                userID = "",
                incomeGoal = "",
            )
    }
}
