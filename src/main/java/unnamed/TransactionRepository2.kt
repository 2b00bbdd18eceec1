package unnamed

import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Reads and writes nodes kept under the id returned by getUserId2(). Income and spending dates
 * start loading as soon as an instance is built.
 */
class TransactionRepository2(
    private val userIdProvider: UserPreferences,
    private val preferences: AppPreferences,
    categoryRepository: CategoryRepository
)  : TransactionRepository {

    private val firestore: DatabaseNode = RealtimeDatabase.getInstance().getReference()
    /**
     * SupervisorJob keeps one failed child from cancelling the others launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Stays null until both date lists have arrived and at least one item exists. It holds
     * IncomeDate and SpendingDate items mixed together.
     */
    private val incomeSpendingFlow = MutableStateFlow<List<Any>?>(null)

    private var incomeLoaded = false
    private var spendingLoaded = false
    private val pendingItems = ArrayList<Any>()

    init {
        scope.launch(Dispatchers.IO) {
            loadAllData()
        }
    }

    /**
     * The two fetches run one after the other: each suspends until its listener delivers, so
     * spending only starts after income has returned.
     */
    private suspend fun loadAllData() {
        fetchIncomeDates { dates ->
            pendingItems.addAll(dates)
            incomeLoaded = true
            // After income alone, spendingLoaded is still false, so this call publishes nothing.
            flushPending()
        }
        fetchSpendingDates { dates ->
            pendingItems.addAll(dates)
            spendingLoaded = true
            flushPending()
        }
    }

    // Publishes the collected dates only once both income and spending have been loaded.
    private fun flushPending() {
        // If both lists come back empty, nothing is published and the flow stays null.
        if (incomeLoaded && spendingLoaded && pendingItems.isNotEmpty()) {
            // The list object itself is published, not a copy.
            incomeSpendingFlow.value = pendingItems
        }
    }

    /**
     * Writes under default_income/<income.id>. Only success is reported, so a failed write calls
     * back nothing.
     */
    override fun saveDefaultIncome(income: BudgetingIncome, onSuccess: () -> Unit) {
        firestore.child(userIdProvider.getUserId2())
            .child("default_income")
            .child(income.id).setValue(income).addOnSuccessListener {
            onSuccess.invoke()
        }
    }

    override fun saveDefaultSpending(spending: BudgetingSpending, onSuccess: () -> Unit) {
        firestore.child(userIdProvider.getUserId2())
            .child("default_spending")
            .child(spending.id).setValue(spending).addOnSuccessListener {
                onSuccess.invoke()
            }
    }


    /**
     * A null result is turned into an empty list, so onResult is called exactly once.
     */
    private suspend fun fetchIncomeDates(onResult: (List<IncomeDate>) -> Unit) {
        val query = firestore.child(userIdProvider.getUserId2())
            .child("income")
        // Suspends until the listener delivers the list stored under the node.
        val dates = suspendCancellableCoroutine<List<IncomeDate>?> { cont ->
            val listener = ValueListListener(cont, 0)
            query.addListener(listener)
            // Cancelling the coroutine detaches the listener so it does not outlive the wait.
            cont.invokeOnCancellation(ListenerRemoval(7, query, listener))
        }
        if (dates != null) {
            val results = ArrayList<IncomeDate>()
            for (date in dates) {
                results.add(date)
            }
            onResult.invoke(results)
        } else {
            onResult.invoke(emptyList())
        }
    }

    private suspend fun fetchSpendingDates(onResult: (List<SpendingDate>) -> Unit) {
        val query = firestore.child(userIdProvider.getUserId2())
            .child("spending")
        // Suspends until the listener delivers the list stored under the node.
        val dates = suspendCancellableCoroutine<List<SpendingDate>?> { cont ->
            val listener = ValueListListener(cont, 1)
            query.addListener(listener)
            cont.invokeOnCancellation(ListenerRemoval(8, query, listener))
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
     * Decodes the cached JSON on every call. Malformed JSON makes this throw, and the detail loops
     * below catch it.
     */
    private fun getCategories(): List<Category>{
        return Json.decodeFromString(
            ListSerializer(Category.serializer()),
            preferences.categoriesJson
        )
    }


    /**
     * The listener added here is never removed in this method and keeps reporting matches for
     * dateKey.
     */
    override fun listenSpendingDate(dateKey: String, onResult: (Any?) -> Unit) {
        firestore.child(userIdProvider.getUserId2())
            .child("spending")
            .ordered().matching(dateKey).addQueryListener(ValueCallbackListener(2, onResult))
    }


    /**
     * A null result never calls onResult. Items come back in reverse order.
     */
    private suspend fun fetchIncomeDetails(incomeID: String, onResult: (List<IncomeDetail>) -> Unit) {
        val query = firestore.child(userIdProvider.getUserId2())
            .child("incomeDetail")
            .child(incomeID)
        val details = suspendCancellableCoroutine<List<IncomeDetail>?> { cont ->
            val listener = ValueListListener(cont, 2)
            query.addListener(listener)
            cont.invokeOnCancellation(ListenerRemoval(9, query, listener))
        }
        if (details != null) {
            val results = ArrayList<IncomeDetail>()
            for (inc in details) {
                // An item whose check throws, for example on unreadable categories JSON, is
                // dropped without notice.
                runCatching {
                    // A category that no longer exists is replaced by an empty one.
                    if (!inc.category.isParentCategorySelected && !getCategories().any {
                            it.categoryId == inc.category.categoryId
                        }) {
                        inc.category = Category()
                    }
                    // Inserting at the front reverses the order: stored [a, b, c] comes back as
                    // [c, b, a].
                    results.add(0, inc)
                }
            }
            onResult.invoke(results)
        }
    }

    /**
     * Same rules as fetchIncomeDetails: reversed order, no callback on null, failing items
     * dropped.
     */
    private suspend fun fetchSpendingDetails(spendingID: String, onResult: (List<SpendingDetail>) -> Unit) {
        val query = firestore.child(userIdProvider.getUserId2())
            .child("spendingDetail")
            .child(spendingID)
        val details = suspendCancellableCoroutine<List<SpendingDetail>?> { cont ->
            val listener = ValueListListener(cont, 3)
            query.addListener(listener)
            cont.invokeOnCancellation(ListenerRemoval(10, query, listener))
        }
        if (details != null) {
            val results = ArrayList<SpendingDetail>()
            for (spend in details) {
                runCatching {
                    // A category that no longer exists is replaced by an empty one.
                    if (!spend.category.isParentCategorySelected && !getCategories().any {
                            it.categoryId == spend.category.categoryId
                        }) {
                        spend.category = Category()
                    }
                    results.add(0, spend)
                }
            }
            onResult.invoke(results)
        }
    }

    /**
     * Suspends for as long as the flow is collected and returns only when it completes.
     */
    override suspend fun observeIncomeDetails(
        incomeID: String,
        onResult: (List<IncomeDetail>) -> Unit
    ) {
        val reference = firestore.child(userIdProvider.getUserId2())
            .child("incomeDetail")
            .child(incomeID)
        callbackFlow<Any?> {
            IncomeDetailsProducer(reference)(this)
        }.collect(DetailsCollector(onResult, this, 0))
    }

    override suspend fun observeSpendingDetails(
        spendingID: String,
        onResult: (List<SpendingDetail>) -> Unit
    ) {
        val reference = firestore.child(userIdProvider.getUserId2())
            .child("spendingDetail")
            .child(spendingID)
        callbackFlow<Any?> {
            SpendingDetailsProducer(reference)(this)
        }.collect(DetailsCollector(onResult, this, 1))
    }



    /**
     * Unlike the default savers, a failed write reaches onFailure here.
     */
    override fun saveIncomeDetail(incomeDetail: IncomeDetail, onSuccess: () -> Unit, onFailure: () -> Unit) {
        firestore.child(userIdProvider.getUserId2())
            .child("incomeDetail")
            .child(incomeDetail.incomeID ?: "")
            .child(incomeDetail.id ?: "").setValue(incomeDetail).addOnSuccessListener {
                onSuccess.invoke()
            }.addOnFailureListener {
                onFailure.invoke()
            }
    }

    override fun saveSpendingDetail(spendingDetail: SpendingDetail, onSuccess: () -> Unit, onFailure: () -> Unit) {
        firestore.child(userIdProvider.getUserId2())
            .child("spendingDetail")
            .child(spendingDetail.spendingID)
            .child(spendingDetail.id).setValue(spendingDetail).addOnSuccessListener {
            onSuccess.invoke()
            }.addOnFailureListener {
                onFailure.invoke()
            }
    }
}
