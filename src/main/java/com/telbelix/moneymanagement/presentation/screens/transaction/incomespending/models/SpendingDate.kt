/*
 * A per-user monthly spending record, encodable with kotlinx.serialization and passable in Android
 * bundles; its fields are mutable.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SpendingDate(
    var id: String = "",
    var monthYear: String = "",
    var spendingDetail: String = "",
    var userID: String = "",
) : Parcelable {

    companion object {
        /**
         * Gives the same result as the no-argument constructor, because each field's default
         * matches the value passed here.
         */
        fun empty() = SpendingDate(
            id = "",
            monthYear = "",
            spendingDetail = "",
            userID = ""
        )
    }

}
