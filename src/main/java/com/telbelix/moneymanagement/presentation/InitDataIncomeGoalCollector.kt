package com.telbelix.moneymanagement.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BundleEvent

/**
 * Shows the transaction screen unless screen 3 is already current, then broadcasts
 * ACTION_MAIN_SET_INCOME_GOAL.
 */
class InitDataIncomeGoalCollector(private val activity: MainActivity) : FlowCollector<BundleEvent> {
    override suspend fun emit(value: BundleEvent) {
        val navigator = activity.navigator
        if (navigator.state.currentScreenId != 3) {
            // Open the transaction screen and give it time to show before notifying it
            navigator.navigateTo(Screens.Transaction(), true)
            delay(500)
        }
        activity.broadcastProvider.send("ACTION_MAIN_SET_INCOME_GOAL")
    }
}
