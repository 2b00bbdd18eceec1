/*
 * A parcelable value object that carries a spending total as text, so it can be passed between
 * Android components.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendingCalculator(
    val spendingTotal: String
) : Parcelable {
    companion object {
        fun empty() = SpendingCalculator(
            spendingTotal = ""
        )
    }
}
