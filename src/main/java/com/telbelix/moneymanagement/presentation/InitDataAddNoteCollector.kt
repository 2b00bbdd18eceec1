package com.telbelix.moneymanagement.presentation

import kotlinx.coroutines.delay
import unnamed.BundleEvent
import unnamed.CategoryUtils
import unnamed.EmitCollector
import unnamed.NavigatorImpl

/**
 * Shows the note screen unless screen 4 is already current, then broadcasts ACTION_MAIN_ADD_NOTE.
 */
class InitDataAddNoteCollector(private val activity: MainActivity) : EmitCollector<BundleEvent> {
    override suspend fun emit(value: BundleEvent) {
        val navigator = activity.getNavigator()
        if ((navigator as NavigatorImpl).state.currentScreenId != 4) {
            // Open the note screen and give it time to show before notifying it
            CategoryUtils.navigateTo(navigator, Screens.Note)
            delay(500)
        }
        // When no navigation was needed, this is sent without delay.
        activity.broadcastProvider.send("ACTION_MAIN_ADD_NOTE")
    }
}
