/*
 * Top-level helpers that turn category values into display strings and icons, plus small
 * navigation and unit-conversion helpers. Category names are compared against the current locale's
 * strings, so a name saved under another language matches no branch. Parent categories use ids of
 * the form "position_type". The first segment indexes an icon list or string array, and the second
 * chooses between the income and spending sets. getCategoryTitle picks between a category's own
 * title, its parent's name and a prompt, and the helpers keep no shared state.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.core.navigator.NavigationActivity
import com.telbelix.moneymanagement.presentation.screens.category.parentIncomeIconCategories
import com.telbelix.moneymanagement.presentation.screens.category.parentSpendingIconCategories
import com.telbelix.moneymanagement.presentation.screens.category.models.Category

/**
 * Returns the localized category name that matches [categoryName].
 * @param context The context used to retrieve the localized string.
 * @param categoryName The category name to match.
 * @return The matching localized category name, or the job category if none matches.
 */
fun localizeCategoryName(context: Context, categoryName: String): String {
  // Each branch calls getString to compare, so results follow the active locale, and the matched
  // text is returned unchanged.
  return when (categoryName) {
    context.getString(R.string.menu_cate_job) -> context.getString(R.string.menu_cate_job)
    context.getString(R.string.menu_cate_shopping) -> context.getString(R.string.menu_cate_shopping)
    context.getString(R.string.menu_cate_eating) -> context.getString(R.string.menu_cate_eating)
    context.getString(R.string.menu_cate_fuel) -> context.getString(R.string.menu_cate_fuel)
    context.getString(R.string.menu_cate_edu) -> context.getString(R.string.menu_cate_edu)
    context.getString(R.string.menu_cate_medical) -> context.getString(R.string.menu_cate_medical)
    context.getString(R.string.menu_cate_entertainment) -> context.getString(R.string.menu_cate_entertainment)
    context.getString(R.string.menu_cate_travel) -> context.getString(R.string.menu_cate_travel)
    context.getString(R.string.menu_cate_service) -> context.getString(R.string.menu_cate_service)
    context.getString(R.string.menu_cate_family) -> context.getString(R.string.menu_cate_family)
    context.getString(R.string.menu_cate_friends) -> context.getString(R.string.menu_cate_friends)
    else -> context.getString(R.string.menu_cate_job)
  }
}

fun getNavigator(fragment: Fragment): Navigator? {
  // Yields null when the fragment is detached (activity is null) or its activity is not a
  // NavigationActivity.
  return (fragment.activity as? NavigationActivity<*>)?.navigator
}

/**
 * Resolves the parent category icon resource ID based on the parent category ID.
 */
fun resolveParentIconRes(
  parentPosition: Int,
  fallbackIconRes: Int,
  parentCategoryId: String,
): Int {
  // Any exception falls back to fallbackIconRes, so this never throws for a malformed id.
  return try {
    // Only the first segment is read. For example, "3_1" gives pos 3, and "abc" gives null and the
    // fallback.
    val pos = parentCategoryId.split("_")[0].toIntOrNull()
    if (pos == null) {
      fallbackIconRes
    } else {
      // Here the list is chosen by the parentPosition argument, not by the id's second segment. A
      // parentPosition of 0 selects income and any other value selects spending.
      val icons =
        if (parentPosition == 0) parentIncomeIconCategories else parentSpendingIconCategories
      // An index outside the list returns the fallback instead of throwing.
      icons.getOrNull(pos) ?: fallbackIconRes
    }
  } catch (e: Exception) {
    fallbackIconRes
  }
}

fun getParentCategoryName(context: Context, parentCategoryId: String): String {
  return try {
    // For example, "2_0" gives position 2 in the income array. A missing segment, non-numeric text
    // or an out-of-range index lands in the catch and yields "___".
    val position = parentCategoryId.split("_")[0].toInt()
    val subPosition = parentCategoryId.split("_")[1].toInt()

    // A second segment of 0 selects income; any other number selects spending.
    val stringArrayRes =
      if (subPosition == 0) R.array.parent_income_categories
      else R.array.parent_spending_categories
    context.getResources().getStringArray(stringArrayRes)[position]
  } catch (e: Exception) {
    "___"
  }
}

fun dpToPx(dp: Int): Int {
  // Uses the system display density and truncates. For example, 10 dp at density 2.75 gives 27 px.
  return (dp * Resources.getSystem().getDisplayMetrics().density).toInt()
}

fun getFirstLetterLabel(context: Context, transactionTypePosition: Int): String {
  // Positions 0 and 1 map to income and spending. Any other value yields an empty label.
  return when (transactionTypePosition) {
    0 -> context.getString(R.string.income_capplize_first_letter)
    1 -> context.getString(R.string.spending_first_letter_uppercase)
    else -> ""
  }
}

fun setCategoryIcon(context: Context, category: String, iconView: ImageView) {
  // Unmatched names, including those from another locale, get the generic other-option icon.
  val iconResId =
    when (category) {
      context.getString(R.string.menu_cate_job) -> R.drawable.ic_job
      context.getString(R.string.menu_cate_shopping) -> R.drawable.ic_shopping
      context.getString(R.string.menu_cate_eating) -> R.drawable.ic_meal
      context.getString(R.string.menu_cate_fuel) -> R.drawable.ic_fuel
      context.getString(R.string.menu_cate_edu) -> R.drawable.ic_education
      context.getString(R.string.menu_cate_medical) -> R.drawable.ic_health
      context.getString(R.string.menu_cate_entertainment) -> R.drawable.ic_entertain
      context.getString(R.string.menu_cate_travel) -> R.drawable.ic_travel
      context.getString(R.string.menu_cate_service) -> R.drawable.ic_service
      context.getString(R.string.menu_cate_family) -> R.drawable.ic_house
      context.getString(R.string.menu_cate_friends) -> R.drawable.ic_people
      else -> R.drawable.ic_other_option
    }
  iconView.setImageResource(iconResId)
}

fun navigateTo(navigator: Navigator, screen: Screen) {
  // Always passes true as the second argument.
  navigator.navigateTo(screen, true)
}

fun navigateToAndReplace(navigator: Navigator) {
  navigator.navigateBack(true)
}

fun Context.rawResourceUri(): Uri {
  // Builds an android.resource URI from this context's package name and a fixed numeric resource
  // id.
  val resourceToUri = Uri.parse("android.resource://" + packageName + "/2131886084")
  return resourceToUri
}

fun getParentCategoryIcon(parentCategoryId: String): Int {
  // An empty id short-circuits to the question icon before any parsing.
  if (parentCategoryId.isEmpty()) {
    return R.drawable.ic_question
  }
  val parts = parentCategoryId.split("_")
  // There is no catch here, so callers must pass a non-empty id with two numeric segments and an
  // in-range position.
  val position = parts[0].toInt()
  val type = parts[1].toInt()
  // Any type other than 0 or 1 falls back to the first income icon.
  return when (type) {
    0 -> parentIncomeIconCategories[position]
    1 -> parentSpendingIconCategories[position]
    else -> parentIncomeIconCategories[0]
  }
}

fun getCategoryTitle(context: Context, category: Category): String {
    // Branch order matters. An own title needs a non-empty id and no parent selection, a parent
    // selection shows the parent's name (possibly "___"), and anything else shows the prompt.
    return when {
        (category.categoryId.isNotEmpty()) && !category.isParentCategorySelected -> {
            category.title
        }
        category.isParentCategorySelected -> {
            getParentCategoryName(context, category.parentCategoryId)
        }
        else -> {
            context.getString(R.string.choose_category) // Default when no category is chosen
        }
    }
}
