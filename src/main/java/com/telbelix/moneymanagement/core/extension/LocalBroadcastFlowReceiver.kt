package com.telbelix.moneymanagement.core.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.FlowCollectorBase
import unnamed.IntentEvent
import unnamed.MutableFlow

/**
 * The producer must be a MutableFlow; any other FlowCollectorBase makes each delivery throw
 * ClassCastException.
 */
class LocalBroadcastFlowReceiver(val producer: FlowCollectorBase) : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent) {
        (producer as MutableFlow).post(IntentEvent(intent))
    }
}
