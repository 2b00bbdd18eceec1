package unnamed

import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/**
 * The latest value listener a screen has put on the database: listening again removes the one
 * before, and clear() (from the view model's onCleared) removes the last one.
 */
class LatestValueListener {
    private var query: Query? = null
    private var listener: ValueEventListener? = null

    fun listen(query: Query, listener: ValueEventListener) {
        clear()
        this.query = query
        this.listener = query.addValueEventListener(listener)
    }

    fun clear() {
        listener?.let { query?.removeEventListener(it) }
        query = null
        listener = null
    }
}
