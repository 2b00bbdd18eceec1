/*
 * Relays table invalidations to one of two targets, chosen by the constructor. A flow source gets
 * a Unit signal. An invalidation client broadcasts the changed table names to its service under
 * its client id.
 */
package unnamed

import android.os.RemoteException
import android.util.Log

internal class TableInvalidationObserver : InvalidationObserver {
    private val target: Any

    internal constructor(tables: Array<String>, source: FlowSource) : super(tables) {
        target = source
    }

    internal constructor(client: InvalidationClient, tables: Array<String>) : super(tables) {
        target = client
    }

    override fun onInvalidated(tables: Set<String>) {
        when (target) {
            is FlowSource -> target.emit(Unit)

            is InvalidationClient -> {
                // Once the client is closed, notifications are dropped instead of broadcast.
                if (target.closed.get()) {
                    return
                }

                try {
                    target.service?.broadcast(target.clientId, tables.toTypedArray())
                } catch (e: RemoteException) {
                    // A failed broadcast is only logged, so invalidation delivery carries on.
                    Log.w("ROOM", "Cannot broadcast invalidation", e)
                }
            }
        }
    }
}
