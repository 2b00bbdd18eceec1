/*
 * Formats chart Y-axis values as whole numbers, shortened to K, M or B by magnitude.
 */
package com.telbelix.moneymanagement.presentation.screens.home

import kotlin.math.abs
import com.github.mikephil.charting.formatter.ValueFormatter

class MyYAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // converting to K,M, and B
        val modulusValue = abs(value)
        return when {
            modulusValue < 1000.0f -> "${value.toInt()}"
            // toInt truncates toward zero, so -2500 gives "-2 K" and 999999 gives "999 K".
            modulusValue < 1E06f -> "${(value / 1000).toInt()} K"
            modulusValue < 1E09f -> "${(value / 1000000).toInt()} M"
            else -> "${(value / 1000000000).toInt()} B"
        }
    }
}
