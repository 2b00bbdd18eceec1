/*
 * Runs note and category jobs through the app's own views: it taps views found by text or id,
 * waits with settle, and checks what the fragments show and what the toasts say. The app only
 * starts on first use of activity, so a test can write to the database or to the note-history DAO
 * before that. The View helpers walk the whole view tree to collect shown texts and climb to the
 * nearest view that takes taps. The note helpers find the NoteHandlerFragment sheet among the note
 * screen's child fragments. The category helpers walk from Account to the category list and save
 * through the handler screen.
 */
package com.telbelix.moneymanagement.presentation.screens.note

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.account.AccountFragment
import com.telbelix.moneymanagement.presentation.screens.category.CategoryFragment
import com.telbelix.moneymanagement.presentation.screens.category.handler.CategoryHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.category.selection.ParentCategorySelectionFragment
import com.telbelix.moneymanagement.presentation.screens.home.HomeFragment
import com.telbelix.moneymanagement.presentation.screens.note.handler.NoteHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistory
import com.telbelix.moneymanagement.presentation.screens.tabaction.TabActionFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler.TransactionHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.screenshot
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.signInStoredUser
import com.telbelix.moneymanagement.startApp
import com.telbelix.moneymanagement.tap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.NoteHistoryDao

/** The note jobs (H37-H40) from the Note tab and the category jobs (I41-I44) from Account and the transaction form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoteCategoryJobsTest {

    /**
     * Built with each test instance, so the user is signed in before any test stores data or
     * starts the app.
     */
    private val user = signInStoredUser()
    // Started on first use, so a test can first store what an earlier session left.
    private val controller by lazy { startApp() }
    /**
     * Reading activity is what first starts the app through the lazy controller.
     */
    private val activity: MainActivity by lazy { controller.get() }

    @After
    fun tearDown() = closeApp(controller)

    /**
     * Whatever the activity's navigator reports as current; it can be null, so callers cast it or
     * use !!.
     */
    private fun current(): Fragment? = activity.navigator.currentFragment()

    /**
     * settle's result is not relied on: the assert after it is what fails the test if Home never
     * comes up.
     */
    private fun home() = settle { current() is HomeFragment }.also { assertTrue(current() is HomeFragment) }

    /**
     * Depth first, each view before its children, so texts come out in the order the views sit in
     * their groups.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /**
     * isShown also checks ancestors, so text inside a hidden parent is left out as well.
     */
    private fun View.texts(): List<String> = all().filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** This view or the nearest one above it that takes taps. */
    private fun View.tappable(): View = if (hasOnClickListeners()) this else (parent as View).tappable()

    /** What a tap on the text reaches (a row). */
    private fun View.row(text: String): View =
        all().first { it.isShown && it is TextView && it.text.toString() == text }.tappable()

    /**
     * The cast fails the test when the note screen is not the current fragment.
     */
    private fun noteScreen() = current() as NoteFragment

    /**
     * Note forms are child fragments of the note screen, not of the activity.
     */
    private fun openSheets() = noteScreen().childFragmentManager.fragments.filterIsInstance<NoteHandlerFragment>()

    private fun sheet(): NoteHandlerFragment {
        // Waits for a sheet whose view exists; single() then fails if none or more than one is
        // open.
        settle { openSheets().any { it.view != null } }
        return openSheets().single()
    }

    /**
     * The settle may time out quietly, so the assert checks that no sheet is left.
     */
    private fun sheetClosed() = settle { openSheets().isEmpty() }.also { assertEquals(emptyList<NoteHandlerFragment>(), openSheets()) }

    /** The centre action, then one of its entries. */
    private fun centreAction(entry: (TabActionFragment) -> View) {
        // The tap brings up the action sheet; single() fails unless exactly one TabActionFragment
        // is among the activity's fragments.
        tap(activity.binding.tabAction)
        val actions = activity.supportFragmentManager.fragments.filterIsInstance<TabActionFragment>().single()
        // Each entry is a group whose first child takes the tap.
        tap((entry(actions) as ViewGroup).getChildAt(0))
    }

    private fun addNote(title: String, content: String) {
        centreAction { it.binding.tabAddNote }
        // Waits for both the note screen and a form on it, because the action can switch tabs
        // before the form opens.
        settle { current() is NoteFragment && openSheets().isNotEmpty() }
        assertEquals(1, openSheets().size)
        with(sheet().binding) {
            // A new note's form shows the create title; an opened one shows the update title.
            assertEquals(activity.getString(R.string.create_note), tvAppBarTitle.text)
            edtNoteTitle.setText(title)
            edtNoteContent.setText(content)
            // Saving closes the form; sheetClosed then waits for it to go.
            tap(ivAddNote)
        }
        sheetClosed()
    }

    /** The grid's note rows (the history row aside), by title. */
    private fun noteRows(): Map<String, View> = with(noteScreen().binding.rvNote) {
        (0 until childCount).map { getChildAt(it) }
            .filter { it.findViewById<View>(R.id.ll_note_history_list) == null && it.findViewById<View>(R.id.tv_note_content) != null }
            .mapNotNull { row -> row.findViewById<TextView>(R.id.tv_note_title)?.let { it.text.toString() to row } }.toMap()
    }

    /**
     * Only laid-out rows count, so titles scrolled out of view are missing, and a repeated title
     * keeps only its last row.
     */
    private fun notesShown() = noteRows().keys

    private fun historyShown(): List<String> {
        // The history row is searched for anywhere in the grid's tree; first() fails if it is not
        // laid out.
        val history = noteScreen().binding.rvNote.all().first { it.id == R.id.ll_note_history_list } as ViewGroup
        // Each child of the history list is one entry, read in the order shown.
        return (0 until history.childCount).map { history.getChildAt(it).findViewById<TextView>(R.id.tv_note_title)!!.text.toString() }
    }

    private fun openNote(title: String): NoteHandlerFragment {
        // Scrolls the grid down, as a finger would, until the note's row is made.
        with(noteScreen().binding.rvNote) {
            // settle repeats the block. Each pass checks for the title and, while it is missing
            // and the grid can still move down, scrolls by half the grid's height.
            settle { (title in notesShown()).also { if (!it && canScrollVertically(1)) scrollBy(0, height / 2) } }
        }
        // getValue fails the test if the row never appeared.
        tap(noteRows().getValue(title))
        // Waits until the form has loaded the note's title, so edits start from the stored note.
        return sheet().also { opened -> settle { opened.binding.edtNoteTitle.text.toString() == title } }
    }

    @Test
    fun notesAreCreatedOpenedEditedAndDeletedWithHistory() {
        // The app starts here and must reach Home before the centre action is used.
        home()
        addNote("Groceries", "milk, bread")
        // The centre action opens one form however often the tabs were shown again.
        tap(activity.binding.tabHome)
        tap(activity.binding.tabNote)
        tap(activity.binding.tabHome)
        // Note ids are made to the second.
        Thread.sleep(1100)
        addNote("Rent", "due on the 5th")
        // settle alone does not fail, so the assert repeats its check.
        settle { notesShown().containsAll(listOf("Groceries", "Rent")) }
        assertTrue(notesShown().containsAll(listOf("Groceries", "Rent")))

        with(openNote("Groceries").binding) {
            assertEquals(activity.getString(R.string.update_note), tvAppBarTitle.text)
            // Opening Groceries put it in history, as its only entry so far.
            settle { "Groceries" in historyShown() }
            assertEquals(listOf("Groceries"), historyShown())
            edtNoteTitle.setText("Groceries list")
            tap(ivUpdateNote)
        }
        sheetClosed()
        settle { "Groceries list" in notesShown() }
        // Opens Rent and deletes it from its own form.
        tap(openNote("Rent").binding.ivDeleteNote)
        sheetClosed()
        settle { "Rent" !in notesShown() }
        assertTrue("Groceries list" in notesShown())
        assertFalse("Rent" in notesShown())
        // History keeps the notes that exist, under their titles now: Rent, opened and deleted, leaves it.
        settle { historyShown() == listOf("Groceries list") }
        assertEquals(listOf("Groceries list"), historyShown())
        screenshot(activity, "note-jobs")
    }

    @Test
    fun historyDropsTheLeastRecentlyOpenedNotePastItsLimit() {
        // The numbers are zero-padded, so ids run note_01 to note_11 and the keys sort as strings
        // in number order.
        val id = { n: Int -> "note_%02d".format(n) }
        // Eleven notes, one more than the ten history entries stored below.
        val notes = FirebaseDatabase.getInstance().reference.child(user.userId).child("note")
        (1..11).forEach { notes.child(id(it)).setValue(Note(user.userId, id(it), "Note $it", "milk, bread, eggs and coffee for the week", "01/12/2026 08:00")) }
        // Notes 1-10 were opened on earlier days, note 1 first (on 28 November), then one a day in December.
        val dao = GlobalContext.get().get<NoteHistoryDao>()
        // runBlocking waits for every insert, so history is full before the app starts.
        runBlocking {
            (1..10).forEach {
                // Note 1 gets the November time, which is the oldest. Every other note n gets day
                // n-1 in December, so note 2 gets day 01 and note 10 gets day 09.
                val opened = if (it == 1) "28/11/2026 09:00" else "%02d/12/2026 09:00".format(it - 1)
                dao.insertNoteHistory(NoteHistory(user.userId, id(it), "Note $it", "milk, bread, eggs and coffee for the week", "01/12/2026 08:00", opened))
            }
        }
        home()
        tap(activity.binding.tabNote)
        // Opening note 11 and backing out adds it to a history that already holds ten entries.
        openNote("Note 11").handleBackPressed()
        sheetClosed()
        settle { "Note 11" in historyShown() }
        // The set must be exactly notes 2 to 11: note 1, with the oldest opened time, is the one
        // dropped.
        assertEquals((2..11).map { "Note $it" }.toSet(), historyShown().toSet())
        screenshot(activity, "note-history")
    }

    private fun categories(): CategoryFragment {
        home()
        tap(activity.binding.tabAccount)
        settle { current() is AccountFragment }
        // tvCategories is a group whose first child takes the tap.
        tap((current() as AccountFragment).binding.tvCategories.getChildAt(0))
        settle { current() is CategoryFragment }
        // Salary shows even when no category is stored, so its appearance means the list has
        // loaded.
        return (current() as CategoryFragment).also { screen -> settle { "Salary" in screen.binding.categoryList.texts() } }
    }

    private fun handler() = (current() as CategoryHandlerFragment)

    private fun pickParent(name: String) {
        // Opens the parent picker, waits for the named parent, taps the first clickable view in
        // its list item, and waits to be back on the form.
        tap(handler().binding.parentCategorySelector)
        settle { current() is ParentCategorySelectionFragment && name in current()!!.requireView().texts() }
        tap(current()!!.requireView().parentRow(name).all().first { it.hasOnClickListeners() })
        settle { current() is CategoryHandlerFragment }
    }

    private fun save(message: Int): CategoryFragment {
        // Saving returns to the list, and the latest toast must carry the expected message.
        tap(handler().binding.saveButton)
        settle { current() is CategoryFragment }
        // ShadowToast keeps the latest toast, so it can still be read after the form has closed.
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
        return current() as CategoryFragment
    }

    /** The list item (item_parent_category) of the parent category called name. */
    private fun View.parentRow(name: String): View {
        // Matches on both the title id and its text, so other texts with the same name are not
        // taken.
        var view = all().first { it.id == R.id.tv_parent_category_title && (it as TextView).text.toString() == name }
        // Climbs until the parent is the RecyclerView, so the view returned is the list item
        // itself.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** The names of the categories shown under the parent called parent. */
    private fun CategoryFragment.under(parent: String): List<String> =
        binding.categoryList.parentRow(parent).findViewById<View>(R.id.ll_categories)!!.texts()

    /** A category of the user's, as an earlier session left it: Bonus under Salary. */
    private fun storeBonusUnderSalary() {
        // Stored before the lazy app starts, so the category is there when it first loads.
        FirebaseDatabase.getInstance().reference.child(user.userId).child("category").child("child_category_1")
            .setValue(Category(categoryId = "child_category_1", parentCategoryId = "0_0", transactionCategoryType = 0, title = "Bonus"))
    }

    /**
     * The cast fails unless the current screen has a back action bar.
     */
    private fun appBarTitle() = (current() as BackActionBarFragment<*>).backActionBarBinding.tvAppBarTitle.text.toString()

    @Test
    fun subCategoryIsAddedUnderItsParentAndShownOnReturn() {
        val screen = categories()
        assertEquals(activity.getString(R.string.categories_management), appBarTitle())
        // The new-category icon is found by id and tapped through its nearest clickable ancestor.
        tap(screen.binding.categoryList.all().first { it.id == R.id.iv_new_category_icon }.tappable())
        assertEquals(activity.getString(R.string.new_category), appBarTitle())
        handler().binding.titleInput.setText("Bonus")
        // With a title but no parent chosen yet, Save stays off.
        assertFalse(handler().binding.saveButton.isEnabled)
        pickParent("Salary")
        assertEquals("Salary", handler().binding.selectedParentCategory.text.toString())
        // Adding shows the add message, while editing shows update_success.
        val back = save(R.string.add_category_success)
        settle { "Bonus" in back.under("Salary") }
        assertEquals(listOf("Bonus"), back.under("Salary"))
        screenshot(activity, "categories-added")
    }

    @Test
    fun categoryIsRenamedAndMovedWithTheirMessages() {
        storeBonusUnderSalary()
        // Reassigned from each save's return, so later lookups use the list that is current after
        // it.
        var screen = categories()
        settle { "Bonus" in screen.under("Salary") }

        // Tapping the category's row opens it for editing with the update title.
        tap(screen.binding.categoryList.row("Bonus"))
        assertEquals(activity.getString(R.string.update_category), appBarTitle())
        screenshot(activity, "category-edit")
        handler().binding.titleInput.setText("Year bonus")
        screen = save(R.string.update_success)
        settle { "Year bonus" in screen.under("Salary") }
        assertEquals(listOf("Year bonus"), screen.under("Salary"))

        tap(screen.binding.categoryList.row("Year bonus"))
        pickParent("Interest")
        // Choosing a different parent shows the move warning before saving.
        assertTrue(handler().binding.parentCategoryWarning.isShown)
        screenshot(activity, "category-move-warning")
        // Save takes a finger: at least 48dp tall.
        assertTrue(handler().binding.saveButton.height >= 48 * activity.resources.displayMetrics.density)
        screen = save(R.string.update_success)
        settle { "Year bonus" in screen.under("Interest") }
        assertEquals(listOf("Year bonus"), screen.under("Interest"))
        // Salary is left with no category under it once Year bonus has moved.
        assertEquals(emptyList<String>(), screen.under("Salary"))
    }

    @Test
    fun categoryIsPickedForATransaction() {
        // The month the transaction screen opens on, as an earlier session left it.
        FirebaseDatabase.getInstance().reference.child(user.userId).child("income").child("income_date_1")
            .setValue(IncomeDate("income_date_1", "12/2026", "", user.userId, ""))
        // Both records are written before home() first starts the app.
        storeBonusUnderSalary()
        home()
        centreAction { it.binding.tabAddTransaction }
        settle { current() is TransactionHandlerFragment }
        tap((current() as TransactionHandlerFragment).binding.ivSelectCategory)
        // The form opens the category list to pick from; this waits until Bonus shows on it.
        settle { current() is CategoryFragment && "Bonus" in current()!!.requireView().texts() }
        assertEquals(activity.getString(R.string.select_category), appBarTitle())
        // Picking a row returns to the form with that category filled in.
        tap(current()!!.requireView().row("Bonus"))
        settle { current() is TransactionHandlerFragment }
        assertEquals("Bonus", (current() as TransactionHandlerFragment).binding.tvSelectedCategory.text.toString())
        screenshot(activity, "transaction-category")
    }
}
