/*
 * Pushes every EditText text change into the producer until the channel closes.
 */
package unnamed

import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TextChangeCollector(private val editText: EditText) {
    suspend fun collect(scope: ProducerScope<CharSequence?>) {
        // trySend never suspends the callback, so a change the channel cannot accept is dropped.
        val watcher = editText.doOnTextChanged { text, _, _, _ -> scope.trySend(text) }
        scope.awaitClose { editText.removeTextChangedListener(watcher) }
    }
}
