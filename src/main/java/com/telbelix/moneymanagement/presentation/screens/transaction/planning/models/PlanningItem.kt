/*
 * Describes one planning entry as seven mutable strings, cost and time included, made Parcelable
 * by the Parcelize plugin.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanningItem(var id: String = "",
                        var name: String = "",
                        var cost: String = "",
                        var note: String = "",
                        var category: String = "",
                        var time: String = "",
                        var userId: String = ""
) : Parcelable {
    companion object {
        /**
         * Passes every field explicitly, giving the same result as calling the no-argument
         * constructor.
         */
        fun empty() = PlanningItem("", "", "", "", "", "", "")
    }
}
