/*
 * Keeps a user's monthly income and spending records in Firebase Realtime Database, under nodes
 * keyed by the id from userPreferences.getUserId(). loadAllData fetches income dates and then
 * spending dates, one after the other, collects both in pendingItems and publishes them together
 * on incomeSpendingFlow. A value listener on the user's income node starts these loads, and a
 * preference listener moves that value listener to whichever user id is stored. Detail lists are
 * either read once or observed, then passed through checkDetails, which resets categories that are
 * missing from the locally stored categories JSON. The remaining methods write, delete or read
 * default budget items, or import them as details of a month, and report through success and
 * failure callbacks.
 */
package unnamed

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import android.content.SharedPreferences
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Reads and writes nodes kept under the id returned by getUserId(). Income and spending dates
 * start loading as soon as an instance is built.
 */
class TransactionRepositoryImpl(
    val userPreferences: UserPreferences,
    private val preferences: AppPreferences,
    categoryRepository: CategoryRepository
)  : TransactionRepository {

    /**
     * Root of the default Firebase database; every path used below starts with a user id under it.
     */
    val databaseReference: DatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * Main-thread scope for the loads started by incomeListener; SupervisorJob keeps one failed
     * load from cancelling the later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Holds IncomeDate and SpendingDate items in one list; null until the first non-empty load
     * finishes, and set to null again on each change of user.
     */
    val incomeSpendingFlow = MutableStateFlow<List<Any>?>(null)

    /**
     * Both flags are reset at the start of each load, and both must be true before pendingItems is
     * published.
     */
    private var incomeLoaded = false
    private var spendingLoaded = false
    /**
     * Filled by one load at a time; addCurrentMonth searches it and flushPending copies it into
     * the flow.
     */
    private val pendingItems = ArrayList<Any>()

    /** Lets one load of the dates finish before the next starts, as they share pendingItems. */
    private val loadMutex = Mutex()

    // Every change under income loads the dates again, so a month that appears later reaches
    // incomeSpendingFlow without a restart.
    private val incomeListener = ValueCallbackListener<IncomeDate>(0) {
        // Each call launches its own coroutine, so several changes in a row queue several full
        // loads behind the mutex.
        scope.launch { loadMutex.withLock { loadAllData() } }
    }

    /** The user whose income the listener follows. */
    private var listenedUserId = ""

    /** Kept here, as SharedPreferences holds its change listeners weakly. */
    private val userChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> followSignedInUser() }

    /**
     * The first call runs before the preference listener is registered, so an already stored user
     * is followed even if no preference ever changes.
     */
    init {
        followSignedInUser()
        userPreferences.prefs.registerOnSharedPreferenceChangeListener(userChangeListener)
    }

    /**
     * This repository outlives a sign-out: once another user is stored, the dates shown and
     * listened to are theirs, not the earlier user's.
     */
    private fun followSignedInUser() {
        val userId = userPreferences.getUserId()
        // This also covers start-up: listenedUserId begins empty, so if no user id is stored,
        // nothing is listened to until one is written.
        if (userId == listenedUserId) return
        // The old user's listener is removed before the switch, so changes under their income no
        // longer start loads.
        if (listenedUserId.isNotEmpty()) databaseReference.child(listenedUserId).child("income").removeEventListener(incomeListener)
        listenedUserId = userId
        // Clears the previous user's dates at once; the new user's dates appear only after their
        // first load publishes.
        incomeSpendingFlow.value = null
        // Firebase delivers a node's current data to a newly added value listener, so this line
        // starts the new user's first load.
        if (userId.isNotEmpty()) databaseReference.child(userId).child("income").addValueEventListener(incomeListener)
    }

    /**
     * Both fetches suspend until Firebase answers, and the current month is filled in after them;
     * the user id is captured first so that a switch of user in between stops the load.
     */
    private suspend fun loadAllData() {
        val userId = userPreferences.getUserId()
        pendingItems.clear()
        incomeLoaded = false
        spendingLoaded = false
        fetchIncomeDates { dates ->
            pendingItems.addAll(dates)
            incomeLoaded = true
            // spendingLoaded was reset above, so this flush cannot publish anything; publishing
            // happens after the spending dates arrive.
            flushPending()
        }
        // If the user changed while income dates were loading, the load stops with spendingLoaded
        // still false, so this load does not publish the other user's income dates.
        if (userPreferences.getUserId() != userId) return
        fetchSpendingDates { dates ->
            if (userPreferences.getUserId() != userId) return@fetchSpendingDates
            pendingItems.addAll(dates)
            spendingLoaded = true
            flushPending()
        }
        if (userPreferences.getUserId() != userId) return
        // Runs only after both lists are in pendingItems, which is the list it searches for the
        // current month.
        addCurrentMonth()
    }

    /**
     * Writes this month's spending and income nodes when the dates just loaded have none; the
     * income write then loads the dates again. Spending is written first so that load finds both.
     */
    private fun addCurrentMonth() {
        val userId = userPreferences.getUserId()
        // Both new ids share the same time value, so spending and income nodes written in one call
        // end in the same suffix.
        val monthYear = DateUtils.currentMonth()
        val time = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        // Example: for a user with no stored dates, this load publishes nothing. Both nodes are
        // written here, the income write fires incomeListener, and the next load finds both and
        // publishes two items.
        if (pendingItems.none { it is SpendingDate && it.monthYear == monthYear }) {
            val spendingDate = SpendingDate(id = "${userId}_spending_$time", monthYear = monthYear, userID = userId)
            databaseReference.child(userId).child("spending").child(spendingDate.id).setValue(spendingDate)
        }
        if (pendingItems.none { it is IncomeDate && it.monthYear == monthYear }) {
            val incomeDate = IncomeDate(id = "${userId}_income_$time", monthYear = monthYear, userID = userId)
            databaseReference.child(userId).child("income").child(incomeDate.id).setValue(incomeDate)
        }
    }

    // Publishes the collected dates only once both income and spending have been loaded.
    private fun flushPending() {
        // An empty list is never published, so the flow keeps its previous value, or null, and
        // does not show an empty list.
        if (incomeLoaded && spendingLoaded && pendingItems.isNotEmpty()) {
            // A copy is published, so a later load's list is a new value for the flow.
            incomeSpendingFlow.value = pendingItems.toList()
        }
    }

    /**
     * Writes to default_income/<id>, replacing any entry that has the same id; no callback runs if
     * the write fails.
     */
    override fun saveDefaultIncome(income: BudgetingIncome, onSuccess: () -> Unit) {
        databaseReference.child(userPreferences.getUserId())
            .child("default_income")
            .child(income.id).setValue(income).addOnSuccessListener {
            onSuccess.invoke()
        }
    }

    override fun saveDefaultSpending(spending: BudgetingSpending, onSuccess: () -> Unit) {
        databaseReference.child(userPreferences.getUserId())
            .child("default_spending")
            .child(spending.id).setValue(spending).addOnSuccessListener {
                onSuccess.invoke()
            }
    }


    /**
     * One-time read of the user's income node; if the listener delivers null, onResult still runs,
     * with an empty list.
     */
    private suspend fun fetchIncomeDates(onResult: (List<IncomeDate>) -> Unit) {
        val query = databaseReference.child(userPreferences.getUserId())
            .child("income")
        // Suspends until the listener delivers the list stored under the node.
        val dates = suspendCancellableCoroutine<List<IncomeDate>?> { cont ->
            val listener = ValueListListener(cont, 0)
            query.addListenerForSingleValueEvent(listener)
            // If the waiting coroutine is cancelled before data arrives, the listener is detached
            // so it does not stay registered on the query.
            cont.invokeOnCancellation { query.removeEventListener(listener) }
        }
        if (dates != null) {
            // The dates are copied into a new ArrayList, and that copy is what onResult receives.
            val results = ArrayList<IncomeDate>()
            for (date in dates) {
                results.add(date)
            }
            onResult.invoke(results)
        } else {
            onResult.invoke(emptyList())
        }
    }

    /**
     * Same steps as fetchIncomeDates, applied to the spending node.
     */
    private suspend fun fetchSpendingDates(onResult: (List<SpendingDate>) -> Unit) {
        val query = databaseReference.child(userPreferences.getUserId())
            .child("spending")
        // Suspends until the listener delivers the list stored under the node.
        val dates = suspendCancellableCoroutine<List<SpendingDate>?> { cont ->
            val listener = ValueListListener(cont, 1)
            query.addListenerForSingleValueEvent(listener)
            cont.invokeOnCancellation { query.removeEventListener(listener) }
        }
        if (dates != null) {
            val results = ArrayList<SpendingDate>()
            for (date in dates) {
                results.add(date)
            }
            onResult.invoke(results)
        } else {
            onResult.invoke(emptyList())
        }
    }

    /**
     * Decodes the categories stored in AppPreferences on every call, and throws on malformed JSON;
     * checkDetails calls it once for each detail.
     */
    private fun getCategories(): List<Category>{
        return Json.decodeFromString(
            ListSerializer(Category.serializer()),
            preferences.categoriesJson
        )
    }


    /**
     * The listener added here is never removed in this method and keeps reporting matches for
     * monthYear.
     */
    override fun listenSpendingDate(monthYear: String, onSpendingRetrieved: (List<SpendingDate>) -> Unit) {
        // Matches only spending dates whose monthYear child equals monthYear; onSpendingRetrieved
        // runs again on each change to that result.
        databaseReference.child(userPreferences.getUserId())
            .child("spending")
            .orderByChild("monthYear").equalTo(monthYear).addValueEventListener(ValueCallbackListener(1, onSpendingRetrieved))
    }

    override fun getSpendingDates(monthYear: String, onResult: (List<SpendingDate>) -> Unit) {
        // Items from loadDates that are not SpendingDate are dropped before onResult.
        TransactionLoader.loadDates(this, "spending", monthYear) { onResult(it.filterIsInstance<SpendingDate>()) }
    }


    /**
     * Unlike the date fetches, a null result here means onResult is never called.
     */
    override suspend fun fetchIncomeDetails(transactionDateId: String, onResult: (List<IncomeDetail>) -> Unit) {
        val query = databaseReference.child(userPreferences.getUserId())
            .child("incomeDetail")
            .child(transactionDateId)
        val details = suspendCancellableCoroutine<List<IncomeDetail>?> { cont ->
            val listener = ValueListListener(cont, 2)
            query.addListenerForSingleValueEvent(listener)
            cont.invokeOnCancellation { query.removeEventListener(listener) }
        }
        if (details != null) {
            onResult.invoke(checkIncomeDetails(details))
        }
    }

    /** Checks the categories of fetched or observed income details; see fetchIncomeDetails. */
    private fun checkIncomeDetails(details: List<IncomeDetail>): List<IncomeDetail> =
        checkDetails(details, { it.category }) { it.category = Category() }

    /**
     * The rules of both checks: a category that no longer exists is replaced by an empty one
     * (clearCategory), an item whose check throws, for example on unreadable categories JSON, is
     * dropped without notice, and inserting at the front reverses the order: stored [a, b, c] comes
     * back as [c, b, a].
     */
    private fun <T> checkDetails(details: List<T>, category: (T) -> Category, clearCategory: (T) -> Unit): List<T> {
        val results = ArrayList<T>()
        for (item in details) {
            runCatching {
                // A detail keeps its category when that category has isParentCategorySelected set
                // or when its categoryId is among the stored categories. Example: a non-parent
                // category whose id is missing from the stored list is replaced by an empty
                // Category().
                if (!category(item).isParentCategorySelected && !getCategories().any {
                        it.categoryId == category(item).categoryId
                    }) {
                    clearCategory(item)
                }
                // Reached only when the check above did not throw, so an item whose check failed
                // is never added.
                results.add(0, item)
            }
        }
        return results
    }

    override suspend fun fetchSpendingDetails(spendingDateId: String, onResult: (List<SpendingDetail>) -> Unit) {
        val query = databaseReference.child(userPreferences.getUserId())
            .child("spendingDetail")
            .child(spendingDateId)
        val details = suspendCancellableCoroutine<List<SpendingDetail>?> { cont ->
            val listener = ValueListListener(cont, 3)
            query.addListenerForSingleValueEvent(listener)
            cont.invokeOnCancellation { query.removeEventListener(listener) }
        }
        if (details != null) {
            onResult.invoke(checkSpendingDetails(details))
        }
    }

    /** Checks the categories of fetched or observed spending details; see fetchSpendingDetails. */
    private fun checkSpendingDetails(details: List<SpendingDetail>): List<SpendingDetail> =
        checkDetails(details, { it.category }) { it.category = Category() }

    /**
     * Suspends for as long as the caller's coroutine keeps collecting, and ends only when that
     * coroutine is cancelled or onResult throws.
     */
    override suspend fun observeIncomeDetails(
        transactionDateId: String,
        onResult: (List<IncomeDetail>) -> Unit
    ) {
        val reference = databaseReference.child(userPreferences.getUserId())
            .child("incomeDetail")
            .child(transactionDateId)
        callbackFlow<List<IncomeDetail>> {
            // addValueEventListener returns the listener it was given, so awaitClose removes that
            // same object when collection stops.
            val listener = reference.addValueEventListener(ValueCallbackListener<IncomeDetail>(2) { trySend(it) })
            awaitClose { reference.removeEventListener(listener) }
        }.collect { onResult(checkIncomeDetails(it)) }
    }

    override suspend fun observeSpendingDetails(
        spendingDateId: String,
        onResult: (List<SpendingDetail>) -> Unit
    ) {
        val reference = databaseReference.child(userPreferences.getUserId())
            .child("spendingDetail")
            .child(spendingDateId)
        callbackFlow<List<SpendingDetail>> {
            val listener = reference.addValueEventListener(ValueCallbackListener<SpendingDetail>(3) { trySend(it) })
            awaitClose { reference.removeEventListener(listener) }
        }.collect { onResult(checkSpendingDetails(it)) }
    }



    /**
     * Stored at incomeDetail/<incomeID>/<id>, the same path that fetchIncomeDetails and
     * observeIncomeDetails read for that month id.
     */
    override fun saveIncomeDetail(incomeDetail: IncomeDetail, onSuccess: () -> Unit, onFailure: () -> Unit) {
        databaseReference.child(userPreferences.getUserId())
            .child("incomeDetail")
            .child(incomeDetail.incomeID)
            .child(incomeDetail.id).setValue(incomeDetail).addOnSuccessListener {
                onSuccess.invoke()
            }.addOnFailureListener {
                onFailure.invoke()
            }
    }

    /**
     * Stored at spendingDetail/<spendingID>/<id>, which fetchSpendingDetails and
     * observeSpendingDetails read back.
     */
    override fun saveSpendingDetail(spendingDetail: SpendingDetail, onSuccess: () -> Unit, onFailure: () -> Unit) {
        databaseReference.child(userPreferences.getUserId())
            .child("spendingDetail")
            .child(spendingDetail.spendingID)
            .child(spendingDetail.id).setValue(spendingDetail).addOnSuccessListener {
            onSuccess.invoke()
            }.addOnFailureListener {
                onFailure.invoke()
            }
    }

    override fun deleteDefaultIncome(id: String, onSuccess: () -> Unit) {
        databaseReference.child(userPreferences.getUserId())
            .child("default_income")
            .child(id).removeValue().addOnSuccessListener {
                onSuccess.invoke()
            }
    }

    override fun deleteDefaultSpending(id: String, onSuccess: () -> Unit) {
        databaseReference.child(userPreferences.getUserId())
            .child("default_spending")
            .child(id).removeValue().addOnSuccessListener {
                onSuccess.invoke()
            }
    }

    /**
     * One-time read of default_income; children whose value reads as null are skipped, and
     * onFailure runs only when Firebase cancels the read, for example when access is denied.
     */
    override fun loadDefaultIncomes(onSuccess: (List<BudgetingIncome>) -> Unit, onFailure: () -> Unit) {
        databaseReference.child(userPreferences.getUserId())
            .child("default_income")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    onSuccess(snapshot.children.mapNotNull { it.getValue(BudgetingIncome::class.java) })
                }

                override fun onCancelled(error: DatabaseError) = onFailure()
            })
    }

    /**
     * Same as loadDefaultIncomes, reading default_spending as BudgetingSpending.
     */
    override fun loadDefaultWrittingBudgeting(onSuccess: (List<BudgetingSpending>) -> Unit, onFailure: () -> Unit) {
        databaseReference.child(userPreferences.getUserId())
            .child("default_spending")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    onSuccess(snapshot.children.mapNotNull { it.getValue(BudgetingSpending::class.java) })
                }

                override fun onCancelled(error: DatabaseError) = onFailure()
            })
    }

    /**
     * Each default income becomes a new income detail of the month, with an id made of the user
     * id, the time and its place in the list. onSuccess is called once every write has succeeded,
     * onFailure once one has failed.
     */
    override fun importDefaultIncomes(incomeId: String, importDefaultIncomes: List<BudgetingIncome>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val userId = userPreferences.getUserId()
        val time = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        // The index suffix keeps ids distinct when the whole import shares one time value: three
        // defaults end in _0, _1 and _2.
        val writes = importDefaultIncomes.mapIndexed { index, income ->
            val detail = IncomeDetail(
                id = "${userId}_incomeDetail_${time}_$index",
                incomeID = incomeId,
                name = income.name,
                cost = income.cost,
                dateTime = income.dateTime,
                category = income.category,
                note = income.note
            )
            // Each setValue returns a Task, and the tasks are collected so that all the writes can
            // be awaited together.
            databaseReference.child(userId).child("incomeDetail").child(incomeId).child(detail.id).setValue(detail)
        }
        // whenAll completes after every write has finished and fails if any write failed; writes
        // that succeeded stay stored. For an empty list it completes at once, so onSuccess runs
        // with nothing written.
        Tasks.whenAll(writes).addOnSuccessListener { onSuccess.invoke() }.addOnFailureListener { onFailure.invoke() }
    }

    /** Same as importDefaultIncomes, for the spending month spendingDateId. */
    override fun importSpendingToTransActionDate(spendingDateId: String, list: List<BudgetingSpending>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val userId = userPreferences.getUserId()
        val time = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val writes = list.mapIndexed { index, spending ->
            val detail = SpendingDetail(
                id = "${userId}_spendingDetail_${time}_$index",
                spendingID = spendingDateId,
                name = spending.name,
                cost = spending.cost,
                dateTime = spending.dateTime,
                category = spending.category,
                note = spending.note
            )
            databaseReference.child(userId).child("spendingDetail").child(spendingDateId).child(detail.id).setValue(detail)
        }
        Tasks.whenAll(writes).addOnSuccessListener { onSuccess.invoke() }.addOnFailureListener { onFailure.invoke() }
    }
}
