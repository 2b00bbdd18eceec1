package com.telbelix.moneymanagement.presentation

import android.os.SystemClock
import android.view.View
import com.telbelix.moneymanagement.presentation.screens.tabaction.TabActionFragment

/**
 * Safe click listener that shows the tab action dialog for the current tab and sub-tab
 * to prevent multi-tap issues.
 */
class ShowTransactionActionClickListener(
    private val interval: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View) {
        // Taps closer than interval ms to the last accepted one are ignored, so a burst opens only
        // one dialog.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        // Show the tab action dialog reflecting the current indices
        val dialog = TabActionFragment.newInstance(activity.currentFragmentIndex, activity.subCurrentFragmentIndex)
        // Shown through the activity's fragment manager, so the dialog is tied to the activity's
        // lifecycle.
        dialog.show(activity.supportFragmentManager, "")
    }
}
