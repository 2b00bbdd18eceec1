package com.telbelix.moneymanagement.core.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BroadcastFlowReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // Every delivery throws; this receiver never forwards an intent.
        throw NullPointerException()
    }
}
