/*
 * Holds the fragment-result request keys and bundle keys that carry the income and spending totals
 * to StatisticFragment.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic

object StatisticConst {
    object StatisticRequest {
        const val REQUEST_TOTAL_STATISTIC_INCOME = "TOTAL_STATISTIC_INCOME"
        const val REQUEST_TOTAL_STATISTIC_SPENDING = "TOTAL_STATISTIC_SPENDING"
    }

    object ActionKey {
        const val TOTAL_INCOME = "TOTAL_INCOME"
        const val TOTAL_SPENDING = "TOTAL_SPENDING"
    }
}
