package com.telbelix.moneymanagement.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BundleEvent
import unnamed.navigateTo

/**
 * Shows the note screen unless screen 4 is already current, then broadcasts ACTION_MAIN_ADD_NOTE.
 */
class InitDataAddNoteCollector(private val activity: MainActivity) : FlowCollector<BundleEvent> {
    override suspend fun emit(value: BundleEvent) {
        val navigator = activity.navigator
        if (navigator.state.currentScreenId != 4) {
            // Open the note screen and give it time to show before notifying it
            navigateTo(navigator, Screens.Note)
            delay(500)
        }
        // When no navigation was needed, this is sent without delay.
        activity.broadcastProvider.send("ACTION_MAIN_ADD_NOTE")
    }
}
