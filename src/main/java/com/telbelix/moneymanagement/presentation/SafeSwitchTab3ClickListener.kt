package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View

/**
 * Safe click listener for opening transaction tab (index 3) to avoid rapid multi-taps.
 */
class SafeSwitchTab3ClickListener(
    private val interval: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View) {
        // Taps less than interval ms after the last accepted tap are dropped, and dropped taps
        // don't restart the wait.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        activity.switchTab(TAB_TRANSACTION)
    }
}
