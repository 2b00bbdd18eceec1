package com.telbelix.moneymanagement.core.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.SendChannel

/** Hands each broadcast it receives to the producer of a flow, as its intent. */
class BroadcastFlowReceiver(private val producer: SendChannel<Intent>) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        producer.trySend(intent)
    }
}
