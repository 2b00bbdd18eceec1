package unnamed

import android.content.Context
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class CategorySeeder(
    private val context: Context,
    private val sessionStore: UserPreferences,
    private val settings: Settings,
    component: CategoryComponent,
) : CategoryRepository {

    private val categoryDao = component.categoryDao
    private val databaseReference = DatabaseProvider.instance().root()

    override fun loadCachedCategories(): List<Category> {
        val cachedJson = settings.getCachedCategories()
        // Malformed cached JSON makes this throw instead of returning an empty list.
        return Json.decodeFromString(ListSerializer(Category.serializer()), cachedJson)
    }

    override suspend fun loadParentCategories(action: (List<ParentCategory>) -> Unit) {
        val parentCategories = mutableListOf<ParentCategory>()

        // Destructuring is positional, so id, type, name, remoteId must match the order of the
        // record's components.
        categoryDao.getAllParentCategories().forEach { (id, type, name, remoteId) ->
            parentCategories.add(
                ParentCategory(
                    id = id,
                    type = type,
                    name = name,
                    remoteId = remoteId,
                    subCategories = emptyList<Category>().toMutableList(),
                )
            )
        }
        // Called once with every parent, each with empty subcategories; an empty table gives an
        // empty list.
        action(parentCategories)
    }

    override suspend fun syncCategories(action: (List<ParentCategory>) -> Unit) {
        val parentCategories = mutableListOf<ParentCategory>()
        val existingParentCategories = categoryDao.getAllParentCategories()
        val userId = sessionStore.getUserId()

        // The listener, not this method, calls action; it gets both the locally stored parents and
        // the list to fill.
        val categoryListener = CategorySyncListener(
            repository = this,
            results = parentCategories,
            existingParentCategories = existingParentCategories,
            action = action,
        )

        databaseReference.child(userId).child("category")
            .addListenerForSingleValueEvent(SnapshotCallbackListener(categoryListener))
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
        categoryDao.insertAll(incomeCategories)

        // For example, the third spending name gets id "2_1", which never collides with the income
        // id "2_0".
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
        // True as soon as at least one parent row is stored.
        return categoryDao.countParentCategories() > 0
    }
}
