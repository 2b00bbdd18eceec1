package com.telbelix.moneymanagement.core.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.SendChannel
import unnamed.BroadcastEvent

/** Hands each broadcast it receives to the producer of a flow. */
class LocalBroadcastFlowReceiver(val producer: SendChannel<BroadcastEvent>) : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent) {
        producer.trySend(BroadcastEvent(intent))
    }
}
