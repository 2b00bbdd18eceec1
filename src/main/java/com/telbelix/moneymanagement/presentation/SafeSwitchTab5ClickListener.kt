package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View

/**
 * Safe click listener for opening Account tab (index 5) to avoid rapid multi-taps.
 */
class SafeSwitchTab5ClickListener(
    private val interval: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View) {
        // Any tap within interval ms of the last accepted tap is ignored, and ignoring it leaves
        // the timer unchanged.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        activity.switchTab(TAB_ACCOUNT)
    }
}
