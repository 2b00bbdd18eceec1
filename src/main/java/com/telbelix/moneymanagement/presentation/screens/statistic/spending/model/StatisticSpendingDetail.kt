/*
 * Parcelable spending record whose fields are all nullable strings.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.spending.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatisticSpendingDetail(
    val id: String? = null,
    val spendingID: String? = null,
    val name: String? = null,
    var cost : String? = "0.0",
    val dateTime: String? = null,
    val category: String? = null,
    val note: String? = null,
): Parcelable {
    companion object {
        /**
         * Sets every field, cost included, to an empty string instead of the null and "0.0"
         * constructor defaults.
         */
        fun empty() = StatisticSpendingDetail("", "", "", "", "", "", "")
    }
}
