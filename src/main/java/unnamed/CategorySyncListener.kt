package unnamed

import com.google.firebase.database.DataSnapshot
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory

/**
 * Takes the user's categories read from `<uid>/category`: caches them all, fills results with the
 * parents kept on the device, each with its categories, and hands results to action.
 */
class CategorySyncListener(
    private val repository: CategorySeeder,
    private val results: MutableList<ParentCategory>,
    private val existingParentCategories: List<CategoryRecord>,
    private val action: (List<ParentCategory>) -> Unit,
) : (DataSnapshot) -> Unit {

    override fun invoke(snapshot: DataSnapshot) {
        val categories = snapshot.children.mapNotNull { it.getValue(Category::class.java) }
        repository.cacheCategories(categories)
        existingParentCategories.forEach { (id, type, name) ->
            results.add(
                ParentCategory(
                    parentCategoryId = id,
                    transactionCategoryType = type,
                    title = name,
                    categoryList = categories.filter { it.parentCategoryId == id },
                )
            )
        }
        action(results)
    }
}
