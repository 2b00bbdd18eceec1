/*
 * Closes the quick transaction panel when its close icon is tapped, and ignores taps that come
 * within interval milliseconds of the last accepted one.
 */
package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View

class HideQuickTransactionViewClickListener(
    private val interval: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        activity.viewModel.updateQuickTransactionViewStatus(false)
    }
}
