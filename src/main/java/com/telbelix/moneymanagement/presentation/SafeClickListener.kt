/*
 * Turns a click into switching the main activity to tab 2. Clicks that come within interval
 * milliseconds of the last accepted one are dropped.
 */
package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val interval: Int, private val activity: MainActivity): View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // Ignore clicks that come faster than the interval
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        activity.switchTab(2)
    }
}
