/*
 * Holds one income record as mutable strings that kotlinx.serialization can serialize and Android
 * can pass as a Parcelable.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class IncomeDate(
    var id: String = "",
    var monthYear: String = "_",
    var incomeDetail: String = "",
    var userID: String = "",
    var incomeGoal: String = ""
) : Parcelable {
    companion object {
        /**
         * Unlike the no-argument constructor, this sets monthYear to an empty string instead of an
         * underscore.
         */
        fun empty() = IncomeDate("", "", "", "", "")
    }
}
