package com.telbelix.moneymanagement.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BundleEvent

/**
 * Opens the quick transaction view, showing the transaction screen first unless screen 3 is
 * current. The bundle is ignored.
 */
class InitDataQuickTransactionCollector(private val activity: MainActivity) : FlowCollector<BundleEvent> {
    override suspend fun emit(value: BundleEvent) {
        val navigator = activity.navigator
        if (navigator.state.currentScreenId != 3) {
            // Open the transaction screen and give it time to show before updating the view
            navigator.navigateTo(Screens.Transaction(), true)
            delay(1000)
        }
        activity.viewModel.updateQuickTransactionViewStatus(true)
    }
}
