/*
 * Reports connectivity in two ways. isNetworkAvailable reads the active network at the moment of
 * the call. observeNetworkChanges listens to the default network only while the flow is collected,
 * and unregisters when collection stops.
 */
package com.telbelix.moneymanagement.presentation.screens.networkdetector

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether the device is online now, and each later change. */
class NetworkDetectorFlow(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    @Suppress("DEPRECATION")
    val isNetworkAvailable: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected == true

    fun observeNetworkChanges(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // A lost network sends the state read from the active network at that moment,
                // rather than a plain false.
                trySend(isNetworkAvailable)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the flow open until the collector cancels, and only then is the
        // callback removed.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
