/*
 * Keeps the user's transaction categories in three places: parent categories in the local database
 * through the DAO, categories under the user's id and "category" in Firebase Realtime Database,
 * and a JSON copy in app settings. Parent categories are read from the DAO and passed to a
 * callback. A remote sync registers a one-time listener that gets this repository, the local
 * parents read at call time and the caller's callback. Defaults are seeded from two string arrays,
 * and hasParentCategories reports whether any parent rows exist.
 */
package unnamed

import android.content.Context
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.data.local.database.EzMoneyDatabase
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class CategorySeeder(
    private val context: Context,
    private val sessionStore: UserPreferences,
    private val settings: AppPreferences,
    component: EzMoneyDatabase,
) : CategoryRepository {

    private val categoryDao = component.categoryDao()
    private val databaseReference = FirebaseDatabase.getInstance().reference

    override fun loadCachedCategories(): List<Category> {
        val cachedJson = settings.categoriesJson
        // Throws if the stored text is not a JSON array of categories.
        return Json.decodeFromString(ListSerializer(Category.serializer()), cachedJson)
    }

    override suspend fun loadParentCategories(action: (List<ParentCategory>) -> Unit) {
        val parentCategories = mutableListOf<ParentCategory>()

        // Destructuring is positional, so id, type, name must match the order of the record's
        // components.
        categoryDao.getAllParentCategories().forEach { (id, type, name) ->
            parentCategories.add(
                ParentCategory(
                    parentCategoryId = id,
                    transactionCategoryType = type,
                    title = name,
                    categoryList = emptyList<Category>().toMutableList(),
                )
            )
        }
        // The callback runs once, after every row has been mapped, and also when the table has no
        // rows.
        action(parentCategories)
    }

    override suspend fun syncCategories(action: (List<ParentCategory>) -> Unit) {
        val parentCategories = mutableListOf<ParentCategory>()
        // Read before the remote request starts, so the listener gets the local state as it was
        // when the call began.
        val existingParentCategories = categoryDao.getAllParentCategories()
        val userId = sessionStore.getUserId()

        val categoryListener = CategorySyncListener(
            repository = this,
            results = parentCategories,
            existingParentCategories = existingParentCategories,
            action = action,
        )

        // The function returns once the listener is registered; parentCategories is filled later,
        // from the callback.
        databaseReference.child(userId).child("category")
            .addListenerForSingleValueEvent(SnapshotCallbackListener(categoryListener))
    }

    /** Keeps categories as the JSON that [loadCachedCategories] reads. */
    fun cacheCategories(categories: List<Category>) {
        // Replaces the whole cached list rather than merging with it.
        settings.categoriesJson = Json.encodeToString(ListSerializer(Category.serializer()), categories)
    }

    override fun addCategory(category: Category, onSuccess: () -> Unit) {
        // The category id becomes the child key, so writing an existing id overwrites it.
        // onSuccess runs only after the write succeeds.
        databaseReference.child(sessionStore.getUserId()).child("category").child(category.categoryId)
            .setValue(category).addOnSuccessListener { onSuccess() }
    }

    override fun deleteCategory(categoryId: String, onSuccess: () -> Unit) {
        databaseReference.child(sessionStore.getUserId()).child("category").child(categoryId)
            .removeValue().addOnSuccessListener { onSuccess() }
    }

    override suspend fun seedDefaultCategories() {
        val incomes = context.resources.getStringArray(R.array.parent_income_categories)
        val spendings = context.resources.getStringArray(R.array.parent_spending_categories)

        // Ids combine the position with the type: 0 for income, 1 for spending.
        val incomeCategories = incomes.mapIndexed { index, name ->
            CategoryRecord(
                id = "${index}_${0}",
                type = 0,
                name = name,
            )
        }
        // Income rows are inserted first, in a separate call from the spending rows.
        categoryDao.insertAll(incomeCategories)

        // For example, the third spending name gets id "2_1" and type 1, so it does not collide
        // with "2_0" for income.
        val spendingCategories = spendings.mapIndexed { index, name ->
            CategoryRecord(
                id = "${index}_${1}",
                type = 1,
                name = name,
            )
        }
        categoryDao.insertAll(spendingCategories)
    }

    override suspend fun hasParentCategories(): Boolean {
        // True when at least one parent row exists, whatever its type.
        return categoryDao.countParentCategories() > 0
    }
}
