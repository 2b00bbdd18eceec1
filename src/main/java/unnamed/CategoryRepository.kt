package unnamed

import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory

/**
 * The categories: the default parents kept on the device, and the user's own categories kept in
 * the database under `<uid>/category`, each under its categoryId.
 */
interface CategoryRepository {
    /** The user's categories as last cached by [syncCategories]. */
    fun loadCachedCategories(): List<Category>

    /** Hands action the parents kept on the device, without their categories. */
    suspend fun loadParentCategories(action: (List<ParentCategory>) -> Unit)

    /** Hands action the parents kept on the device, each with the user's categories under it. */
    suspend fun syncCategories(action: (List<ParentCategory>) -> Unit)

    /** Stores the default income and spending parents on the device. */
    suspend fun seedDefaultCategories()

    suspend fun hasParentCategories(): Boolean

    /** Writes category under its categoryId (replacing one with the same id), then calls onSuccess. */
    fun addCategory(category: Category, onSuccess: () -> Unit)

    /** Removes the category with categoryId, then calls onSuccess. */
    fun deleteCategory(categoryId: String, onSuccess: () -> Unit)
}
