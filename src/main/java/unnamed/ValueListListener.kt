package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The model each kind of listener reads: 0 IncomeDate, 1 SpendingDate, 2 IncomeDetail, 3 SpendingDetail. */
private val MODELS = arrayOf(IncomeDate::class.java, SpendingDate::class.java, IncomeDetail::class.java, SpendingDetail::class.java)

/**
 * The children stored under the snapshot, read as the model of kind. A child that does not read as
 * it (a detail in the old shape, whose category is a plain string) is left out until statistics v2
 * saves it again in the new shape.
 */
@Suppress("UNCHECKED_CAST")
fun <T> readChildren(snapshot: DataSnapshot, kind: Int): List<T> =
    snapshot.children.mapNotNull { runCatching { it.getValue(MODELS[kind]) as T? }.getOrNull() }

/** Resumes cont once with the children read as kind's model, or with null when the read is refused. */
class ValueListListener<T>(private val cont: CancellableContinuation<List<T>?>, private val kind: Int) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (cont.isActive) cont.resume(readChildren(snapshot, kind))
    }

    override fun onCancelled(error: DatabaseError) {
        if (cont.isActive) cont.resume(null)
    }
}

/** Hands onResult the children read as kind's model each time they change. */
class ValueCallbackListener<T>(private val kind: Int, private val onResult: (List<T>) -> Unit) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        onResult(readChildren(snapshot, kind))
    }

    override fun onCancelled(error: DatabaseError) = Unit
}
