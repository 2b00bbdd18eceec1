package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/** Reads the month nodes of the signed-in user. */
object TransactionLoader {
    /**
     * Hands onComplete, once, the nodes under type ("income" or "spending") whose monthYear is
     * monthYear ("M/yyyy"), as IncomeDate or SpendingDate; an empty list when the read is refused.
     */
    fun loadDates(repository: TransactionRepository, type: String, monthYear: String, onComplete: (List<Any>) -> Unit) {
        val impl = repository as TransactionRepositoryImpl
        val kind = if (type == "income") 0 else 1
        impl.databaseReference.child(impl.userPreferences.getUserId()).child(type)
            .orderByChild("monthYear").equalTo(monthYear)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) = onComplete(readChildren(snapshot, kind))

                override fun onCancelled(error: DatabaseError) = onComplete(emptyList())
            })
    }
}
