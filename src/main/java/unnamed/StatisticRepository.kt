package unnamed

import android.content.Context
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate

/**
 * Reads the signed-in user's months and details for the statistic screens, once per call:
 * <uid>/income, <uid>/incomeDetail/<id>, <uid>/spending and <uid>/spendingDetail/<id>.
 * Callbacks run on the main thread.
 */
class StatisticRepository(
    val context: Context,
    private val userPreferences: UserPreferences
) {
    private val database = FirebaseDatabase.getInstance().reference

    /** The income months, newest first. */
    fun getStatisticByIncome(
        onSuccess: (List<StatisticIncomeSpendingDate>) -> Unit,
        onError: () -> Unit
    ) {
        readOnce("income", onError) { snapshot ->
            onSuccess(snapshot.children.mapNotNull { it.getValue(StatisticIncomeSpendingDate::class.java) }.reversed())
        }
    }

    /** The income details of the income month id. */
    fun loadAllIncome(id: String, success: (DataSnapshot) -> Unit, error: () -> Unit) {
        readOnce("incomeDetail/$id", error, success)
    }

    /** The id of the spending month whose monthYear is id; error when there is none. */
    fun loadSpendingFromDate(id: String, success: (String) -> Unit, error: () -> Unit) {
        database.child(userPreferences.userId).child("spending").orderByChild("monthYear").equalTo(id)
            .addListenerForSingleValueEvent(listener(error) { snapshot ->
                val spendingDate = snapshot.children.firstNotNullOfOrNull { it.getValue(SpendingDate::class.java) }
                if (spendingDate != null) success(spendingDate.id) else error()
            })
    }

    /** The spending details of the spending month spendingDateId. */
    fun loadAllSpending(spendingDateId: String, success: (DataSnapshot) -> Unit, error: () -> Unit) {
        readOnce("spendingDetail/$spendingDateId", error, success)
    }

    private fun readOnce(path: String, error: () -> Unit, success: (DataSnapshot) -> Unit) {
        database.child(userPreferences.userId).child(path).addListenerForSingleValueEvent(listener(error, success))
    }

    private fun listener(onError: () -> Unit, onData: (DataSnapshot) -> Unit) = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = onData(snapshot)

        override fun onCancelled(error: DatabaseError) = onError()
    }
}
