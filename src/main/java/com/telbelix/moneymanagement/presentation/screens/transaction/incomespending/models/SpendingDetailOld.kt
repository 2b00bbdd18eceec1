/*
 * Holds one spending entry with every field, cost included, stored as text; @Parcelize makes it
 * Parcelable so it can travel in Android bundles.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendingDetailOld(
    val id: String = "",
    val spendingID: String = "",
    val name: String = "",
    var cost: String = "0.0",
    val dateTime: String = "",
    var category: String = "",
    val note: String = ""
) : Parcelable {

    companion object {
        /**
         * Sets all seven fields to empty strings, so cost is "" here rather than the constructor
         * default "0.0".
         */
        fun empty() = SpendingDetailOld(
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }
}
