package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telbelix.moneymanagement.core.extension.LocalBroadcastFlowReceiver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** A broadcast received in the app: the intent and its extras. */
class BroadcastEvent(val intent: Intent) {
    val extras: Bundle? get() = intent.extras
}

/** The extras of a broadcast, handed to the activity's collectors. */
class BundleEvent(val bundle: Bundle)

/** Events between the app's screens, as local broadcasts. */
class BroadcastProvider(context: Context) {
    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    fun send(action: String) {
        broadcastManager.sendBroadcast(Intent(action))
    }

    fun sendBroadcast(action: String, vararg extras: Pair<String, Any?>) {
        broadcastManager.sendBroadcast(Intent(action).putExtras(bundleOf(*extras)))
    }

    /** Each later broadcast of action, while collected. */
    fun observe(action: String): Flow<BroadcastEvent> = callbackFlow {
        val receiver = LocalBroadcastFlowReceiver(this)
        broadcastManager.registerReceiver(receiver, IntentFilter(action))
        awaitClose { broadcastManager.unregisterReceiver(receiver) }
    }
}
