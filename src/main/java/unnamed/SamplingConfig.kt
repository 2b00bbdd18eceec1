/*
 * Resolves a sampling ratio from a local config source and a remote one backed by a DataStore
 * file. loadConfig fetches both in sequence. getSamplingRatio then prefers a previous local value
 * within 0 to 1, then a remote one, else 1.0. The DataStore delegate lives in the companion so all
 * instances share one store per context.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.google.firebase.FirebaseApp
import kotlin.coroutines.CoroutineContext

class SamplingConfig(
    firebaseApp: FirebaseApp,
    defaultDispatcher: CoroutineContext,
    ioDispatcher: CoroutineContext,
    lock: ConfigLock,
) {
    private val localSource: ConfigSource
    private val remoteSource: ConfigSource

    init {
        val context = firebaseApp.applicationContext
        val appDetails = AppDetailsReader.read(firebaseApp)
        localSource = LocalConfigSource(context)
        val fetcher = ConfigFetcher(appDetails, defaultDispatcher)
        remoteSource = FrcSource(ioDispatcher, lock, appDetails, fetcher, context.dataStore)
    }

    suspend fun loadConfig() {
        localSource.fetchConfig()
        remoteSource.fetchConfig()
    }

    fun getSamplingRatio(): Double {
        // Out-of-range values are discarded rather than clamped; a local 1.5 falls through to the
        // remote source.
        val localPrev = localSource.getPrevious()?.takeIf { it in 0.0..1.0 }

        localPrev?.let { return it }

        val clampedPrev = remoteSource.getPrevious()?.takeIf { it in 0.0..1.0 }

        clampedPrev?.let { return it }
        // With no valid value from either source, the ratio defaults to 1.0.
        return 1.0
    }

    private companion object {
        private val Context.dataStore by preferencesDataStore(
            name = DataStoreNames.CONFIG,
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        )
    }
}
