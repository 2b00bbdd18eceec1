/*
 * A Parcelable income record whose fields are all nullable strings, so it can be put in an Android
 * Bundle or Intent; only cost is mutable.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.income.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatisticIncomeDetail(
    val id: String? = null,
    val incomeID: String? = null,
    val name: String? = null,
    var cost: String? = "0.0",
    val dateTime: String? = null,
    val category: String? = null,
    val note: String? = null,
) : Parcelable {
    companion object {
        /**
         * Unlike the constructor defaults of null, and "0.0" for cost, empty() sets every field to
         * an empty string, including cost.
         */
        fun empty() =
            StatisticIncomeDetail(
                id = "",
                incomeID = "",
                name = "",
                cost = "",
                dateTime = "",
                category = "",
                note = "",
            )
    }
}
