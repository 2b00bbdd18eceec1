/*
 * Starts a quick transaction import for the month shown on the transaction screen;
 * onTransactionTabFragment does nothing when another screen is current.
 */
package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View

class ImportQuickTransactionClickListener(
    private val interval: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View) {
        // Taps within interval milliseconds of the last accepted one are dropped.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        activity.onTransactionTabFragment(PrepareImportQuickTransactionAction(activity))
    }
}
