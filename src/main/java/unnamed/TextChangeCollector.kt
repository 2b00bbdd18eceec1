package unnamed

import android.widget.EditText

class TextChangeCollector(private val editText: EditText) {
    suspend fun collect(scope: FlowCollectorBase) {
        val watcher = ChangeWatcher(scope, 2)
        // The listener is attached before collecting, so edits from the start are seen.
        editText.addTextChangedListener(watcher)
        val block = ObserverBlock(4, editText, watcher)
        FlowScopes.collectWithin(scope, block)
    }
}
