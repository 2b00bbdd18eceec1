/*
 * Holds one income entry as parcelable string fields, so the whole record can be passed between
 * Android components as a unit.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomeDetailOld(
    val id: String = "",
    val incomeID: String = "",
    var name: String = "",
    var cost: String = "0.0",
    var dateTime: String = "",
    var category: String = "",
    var note: String = ""
) : Parcelable {
    companion object {
        fun empty(): IncomeDetailOld {
            // Unlike the constructor defaults, this sets cost to an empty string rather than
            // "0.0".
            return IncomeDetailOld(id = "", name = "", cost = "", dateTime = "", category ="", note = "")
        }
    }
}
