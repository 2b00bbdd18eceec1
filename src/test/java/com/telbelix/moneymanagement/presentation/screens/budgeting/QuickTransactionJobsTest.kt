/*
 * Robolectric tests of the quick-transaction panel. Each test instance signs a stored user in and
 * starts the app in its field initialisers, so every test begins on a running app with that user.
 * Helpers reach every screen through taps: openPanel opens the panel on one tab, fillForm drives
 * the default-transaction form through its budget dialog and category list, and openImport opens
 * the import dialog on a page. Rows are found by their visible text and clicked on the nearest
 * ancestor that has a listener. seedDefaults writes default incomes and spendings straight into
 * the realtime database under the user's id, so the import tests skip the form.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.idle
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.base.HomeActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.budgeting.handler.DefaultTransactionHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction.ImportQuickTransactionDialogFragment
import com.telbelix.moneymanagement.presentation.screens.category.CategoryFragment
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.tabaction.TabActionFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.handle.BudgetDialogFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import com.telbelix.moneymanagement.screenshot
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.signInStoredUser
import com.telbelix.moneymanagement.startApp
import com.telbelix.moneymanagement.tap
import com.telbelix.moneymanagement.touch
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The quick-transaction panel's jobs, from the centre action sheet's Quick transaction: browse,
 * add, edit and delete the default incomes and spendings, and import them into the month shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuickTransactionJobsTest {

    /**
     * Initialised before startApp, so the app starts with this user stored; its userId later roots
     * the seeded database paths.
     */
    private val user = signInStoredUser()
    private val controller = startApp()
    /**
     * Fixed for the whole test, since no test here restarts the activity.
     */
    private val activity: MainActivity = controller.get()

    @After
    fun tearDown() = closeApp(controller)

    private fun current(): Fragment? = activity.navigator.currentFragment()

    /**
     * Returns an empty list when no fragment is current or it has no view yet.
     */
    private fun screenTexts(): List<String> = current()!!.view?.let { visibleTexts(it) } ?: emptyList()

    /** The view that takes taps for the shown text under root (the row holding it). */
    private fun rowOf(root: View, text: String): View {
        // A depth-first search in child order that skips hidden subtrees and matches the exact
        // text; the first match wins.
        fun find(view: View): TextView? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The error lists the visible texts so that a failed lookup shows what was on screen.
        var view: View = find(root) ?: error("no \"$text\" in ${visibleTexts(root)}")
        // Climbs the parents until it reaches a view with a click listener, which is the row that
        // takes the tap.
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    /**
     * The view itself if it has a listener, otherwise the first clickable descendant in
     * depth-first order, or null when there is none.
     */
    private fun firstClickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstClickable(view.getChildAt(it)) }
        else -> null
    }

    /** The action sheet's Quick transaction, as a user opens it; shows the panel's income or spending tab. */
    private fun openPanel(tab: Int = BookMarkTab.TAB_DEFAULT_INCOME): BudgetingPagerFragment {
        // Waits until a fragment is current and the navigator has moved past the splash screen, so
        // the tab bar responds.
        settle { current() != null && activity.navigator.state.currentScreenId != Screens.Splash.id }
        tap(activity.binding.tabAction)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TabActionFragment>().first()
        // Taps the sheet entry's own view, or the first clickable view inside it.
        tap(firstClickable(sheet.binding.tabQuickTransaction))
        settle(60) { activity.binding.rightMenuQuickTransaction.isShown && current() is TransactionPagerFragment }
        // The panel is found by its bookmark tag in the activity's fragment manager.
        val panel = activity.supportFragmentManager.findFragmentByTag(HomeActionBarFragment.TAG_BOOKMARK) as BudgetingPagerFragment
        // Two child fragments means both the income and the spending page exist, so the page
        // switch below has somewhere to go.
        settle { panel.view != null && panel.childFragmentManager.fragments.size == 2 }
        // Passing false jumps straight to the page with no scroll animation; the tab constant is
        // used as the page index.
        panel.binding.viewPagerBookMark.setCurrentItem(tab, false)
        idle()
        return panel
    }

    /** Waits for the panel to show every text of shown and none of gone, then checks it. */
    private fun assertPanel(panel: BudgetingPagerFragment, shown: List<String>, gone: String? = null) {
        // Waits for both conditions, then asserts each one with a message, so a timeout reports
        // the texts actually shown. A null gone is never in the list, so it always passes.
        settle { visibleTexts(panel.requireView()).let { it.containsAll(shown) && gone !in it } }
        val texts = visibleTexts(panel.requireView())
        assertTrue("$shown not all in $texts", texts.containsAll(shown))
        assertFalse("\"$gone\" still in $texts", gone in texts)
    }

    /** Fills the default-transaction form: name, budget through its dialog, category from the category screen. */
    private fun fillForm(name: String, budget: String, category: String?): DefaultTransactionHandlerFragment {
        // The form opens as the current screen, so the handler is taken from the navigator.
        settle { current() is DefaultTransactionHandlerFragment }
        val handler = current() as DefaultTransactionHandlerFragment
        handler.binding.edtName.setText(name)
        tap(handler.binding.tvEnteredBudget)
        // The budget dialog is a child of the form's fragment.
        val dialog = handler.childFragmentManager.fragments.filterIsInstance<BudgetDialogFragment>().first()
        dialog.binding.budgetInput.setText(budget)
        tap(dialog.binding.saveCard)
        // A null category leaves the form's current category as it is, which is what editing
        // needs.
        if (category != null) {
            tap(handler.binding.ivSelectCategory)
            settle { current() is CategoryFragment }
            val list = (current() as CategoryFragment).binding.categoryList
            // The rows are read again on each call, because the list's children change as it binds
            // items.
            val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
            settle { rows().any { visibleTexts(it).contains(category) } }
            tap(firstClickable(rows().first { visibleTexts(it).contains(category) }))
            // Waits until the navigator is back on the same form instance.
            settle { current() === handler }
        }
        return handler
    }

    private fun addDefault(name: String, budget: String, category: String) {
        // The form stamps new ids to the second of the wall clock; a person takes longer than that between two adds.
        Thread.sleep(1000)
        touch(activity.binding.quickTransaction.ivAddQuickTransaction)
        // Saves the filled form; the navigator is then expected to return to the transaction
        // pager.
        tap(fillForm(name, budget, category).binding.tvAddTransaction)
        settle { current() is TransactionPagerFragment }
    }

    @Test
    fun addEditAndDeleteDefaultsAndEachListFollows() {
        openPanel()
        addDefault("Day job", "1200", "Salary")
        // openPanel is called again after each add, because saving leaves the form for the
        // transaction pager.
        assertPanel(openPanel(), listOf("Day job"))
        addDefault("Bank", "300", "Interest")
        assertPanel(openPanel(), listOf("Day job", "Bank"))
        addDefault("Rent", "500", "Bills")
        // The Bills item is expected on the spending tab, while the other two show on the income
        // tab.
        assertPanel(openPanel(BookMarkTab.TAB_DEFAULT_SPENDING), listOf("Rent"))
        screenshot(activity, "quick-panel-spending")

        // Edit: a tap on a row opens it in the form.
        tap(rowOf(openPanel().requireView(), "Bank"))
        // Saves under a new name with the same budget and the category left as it was.
        tap(fillForm("Bank interest", "300", null).binding.tvAddTransaction)
        settle { current() is TransactionPagerFragment }
        // The old name must be gone, so the edit has to replace the item rather than add another
        // one.
        assertPanel(openPanel(), listOf("Day job", "Bank interest"), gone = "Bank")

        // Delete.
        tap(rowOf(openPanel().requireView(), "Day job"))
        settle { current() is DefaultTransactionHandlerFragment }
        // Deletes through the bin icon in the form's action bar.
        tap((current() as DefaultTransactionHandlerFragment).backActionBarBinding.ivDelete)
        settle { current() is TransactionPagerFragment }
        assertPanel(openPanel(), listOf("Bank interest", "Rent"), gone = "Day job")
        screenshot(activity, "quick-panel-income")
        // The import offers what the list shows: the renamed item by its new name, not the deleted one.
        val offered = visibleTexts(openImport(BookMarkTab.TAB_DEFAULT_INCOME).binding.llTransactionList)
        assertTrue(offered.toString(), "Bank interest" in offered && "Day job" !in offered)
    }

    /**
     * Three items are written with setValue; each child key equals its item id, two under
     * default_income and one under default_spending.
     */
    private fun seedDefaults() {
        val root = FirebaseDatabase.getInstance().reference.child(user.userId)
        // transactionCategoryType is 0 for the two incomes and 1 for the spending seeded here.
        root.child("default_income").child("income-1").setValue(BudgetingIncome(
            id = "income-1", name = "Day job", cost = "1200",
            category = Category(parentCategoryId = "0_0", isParentCategorySelected = true, transactionCategoryType = 0, title = "Salary")
        ))
        root.child("default_income").child("income-2").setValue(BudgetingIncome(
            id = "income-2", name = "Bank", cost = "300",
            category = Category(parentCategoryId = "2_0", isParentCategorySelected = true, transactionCategoryType = 0, title = "Interest")
        ))
        root.child("default_spending").child("spending-1").setValue(BudgetingSpending(
            id = "spending-1", name = "Rent", cost = "500",
            category = Category(parentCategoryId = "1_0", isParentCategorySelected = true, transactionCategoryType = 1, title = "Bills")
        ))
    }

    /** The panel's import dialog over the page of tab. */
    private fun openImport(tab: Int): ImportQuickTransactionDialogFragment {
        val panel = openPanel(tab)
        touch(activity.binding.quickTransaction.ivImportQuickTransaction)
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id; with default ids
        // that id equals the position, so the tab index finds the page.
        val page = panel.childFragmentManager.findFragmentByTag("f$tab")!!
        // The import dialog belongs to the page's child fragment manager.
        settle { page.childFragmentManager.fragments.any { it is ImportQuickTransactionDialogFragment } }
        return page.childFragmentManager.fragments.filterIsInstance<ImportQuickTransactionDialogFragment>().single()
    }

    /** Picks name in the import dialog and imports it; the ads stand-in fails twice, the second time imports. */
    private fun importOne(tab: Int, name: String) {
        val dialog = openImport(tab)
        touch(rowOf(dialog.binding.llTransactionList, name))
        // Picking one row is enough to enable the button.
        assertTrue(dialog.binding.tvImport.isEnabled)
        touch(dialog.binding.tvImport)
        // The button is enabled again once the first attempt is over.
        settle { dialog.binding.tvImport.isEnabled }
        // The first failed ad load: the import may be tried again, and no loader stays over the app.
        assertEquals(fail, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.binding.loading.root.isShown)
        // The count is taken before the second try, so exactly one more toast can be required.
        val toasts = ShadowToast.shownToastCount()
        touch(dialog.binding.tvImport)
        settle { ShadowToast.getTextOfLatestToast() == added && !activity.binding.loading.root.isShown }
        assertEquals(added, ShadowToast.getTextOfLatestToast())
        assertEquals("only the success toast after the second try", toasts + 1, ShadowToast.shownToastCount())
        assertFalse(activity.binding.loading.root.isShown)
        // After the import succeeds the dialog is either being removed or is already detached.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    /**
     * Read once per test instance, then compared with the latest toast text.
     */
    private val fail = RuntimeEnvironment.getApplication().getString(R.string.import_quick_transaction_fail)
    private val added = RuntimeEnvironment.getApplication().getString(R.string.add_item_successfully)

    @Test
    fun importPutsTheChosenDefaultsIntoTheMonthShown() {
        seedDefaults()
        importOne(BookMarkTab.TAB_DEFAULT_INCOME, "Day job")
        importOne(BookMarkTab.TAB_DEFAULT_SPENDING, "Rent")
        // Waits until both imported names show on the current screen.
        settle { screenTexts().containsAll(listOf("Day job", "Rent")) }
        screenshot(activity, "quick-imported")
        // Once each, under the month the Transactions tab shows.
        assertEquals(screenTexts().toString(), 1, screenTexts().count { it == "Day job" })
        assertEquals(screenTexts().toString(), 1, screenTexts().count { it == "Rent" })
    }

    @Test
    fun importWithNothingChosenKeepsTheButtonDisabled() {
        seedDefaults()
        val dialog = openImport(BookMarkTab.TAB_DEFAULT_INCOME)
        // The button starts disabled while nothing is picked.
        assertFalse(dialog.binding.tvImport.isEnabled)
        // A touch on the disabled button must neither close the dialog nor show the loader, as the
        // last checks confirm.
        touch(dialog.binding.tvImport)
        // A row picked and put back leaves nothing chosen again.
        val row = rowOf(dialog.binding.llTransactionList, "Day job")
        tap(row)
        assertTrue(dialog.binding.tvImport.isEnabled)
        screenshot(activity, "import-dialog")
        // The row is looked up again before the second tap, which puts the pick back.
        tap(rowOf(dialog.binding.llTransactionList, "Day job"))
        assertFalse(dialog.binding.tvImport.isEnabled)
        assertTrue(dialog.isAdded)
        assertFalse(activity.binding.loading.root.isShown)
    }
}
