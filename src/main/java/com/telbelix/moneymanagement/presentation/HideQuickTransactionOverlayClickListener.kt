/*
 * Closes the quick transaction panel when the dim overlay is tapped, by setting the view model's
 * panel status to false.
 */
package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View

class HideQuickTransactionOverlayClickListener(
    private val interval: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View) {
        // Taps that come within interval milliseconds of the last accepted tap are dropped.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        activity.viewModel.updateQuickTransactionViewStatus(false)
    }
}
