package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/** Hands each value read to onData; a cancelled read is dropped. */
class SnapshotCallbackListener(private val onData: (DataSnapshot) -> Unit) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) = onData(snapshot)

    override fun onCancelled(error: DatabaseError) {}
}
