package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View

/**
 * Safe click listener for opening Note tab (index 4) to avoid rapid multi-taps.
 */
class SafeSwitchTab4ClickListener(
    private val interval: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View) {
        // Drops taps that come within interval ms of the last accepted one; dropped taps don't
        // reset the timer.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        activity.switchTab(TAB_NOTE)
    }
}
