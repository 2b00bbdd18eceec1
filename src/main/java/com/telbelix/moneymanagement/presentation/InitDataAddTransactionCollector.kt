package com.telbelix.moneymanagement.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BundleEvent

/**
 * Shows the transaction screen, then broadcasts ACTION_MAIN_ADD_TRANSACTION. The event's bundle is
 * never read.
 */
class InitDataAddTransactionCollector(private val activity: MainActivity) : FlowCollector<BundleEvent> {
    override suspend fun emit(value: BundleEvent) {
        val navigator = activity.navigator
        if (navigator.state.currentScreenId != 3) {
            // Open the transaction screen and give it time to show before notifying it
            navigator.navigateTo(Screens.Transaction(), true)
            delay(1000)
        }
        // The broadcast is sent on every emit, whether or not navigation happened first.
        activity.broadcastProvider.send("ACTION_MAIN_ADD_TRANSACTION")
    }
}
