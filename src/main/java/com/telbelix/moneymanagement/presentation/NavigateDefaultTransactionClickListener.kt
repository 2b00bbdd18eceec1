/*
 * Opens the default transaction handler from the quick panel's add icon and drops taps within
 * interval milliseconds of the last accepted one; navigateDefaultTransactionHandler also closes
 * the panel.
 */
package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View

class NavigateDefaultTransactionClickListener(
    private val interval: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        activity.navigateDefaultTransactionHandler()
    }
}
