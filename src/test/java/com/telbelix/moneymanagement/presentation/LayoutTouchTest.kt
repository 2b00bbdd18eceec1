/*
 * Checks that real touch events at a list row's centre, not performClick, open the note or
 * category that the row shows. The stored user is signed in and the app started in property
 * initializers, so each test instance begins with a live activity. Data is then written under the
 * user's database node, and the screen's list picks it up. row scrolls a RecyclerView half its
 * height at a time until a shown TextView with the wanted text appears, and touch dispatches the
 * down and up at that view.
 */
package com.telbelix.moneymanagement.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.presentation.screens.category.CategoryFragment
import com.telbelix.moneymanagement.presentation.screens.category.handler.CategoryHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.note.NoteFragment
import com.telbelix.moneymanagement.presentation.screens.note.handler.NoteHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.signInStoredUser
import com.telbelix.moneymanagement.startApp
import com.telbelix.moneymanagement.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A finger on a row of a list (not performClick) reaches that row's own action. */
@RunWith(RobolectricTestRunner::class)
class LayoutTouchTest {

    /**
     * Initializers run in order for each test instance, so the user is stored before startApp and
     * the app starts signed in.
     */
    private val user = signInStoredUser()
    /**
     * The user's own node, where the notes and categories written below are stored.
     */
    private val database = FirebaseDatabase.getInstance().reference.child(user.userId)
    private val controller = startApp()
    private val activity = controller.get()

    @After
    fun tearDown() = closeApp(controller)

    /** The shown TextView with this text under list, scrolling the list down until it is there. */
    private fun row(list: RecyclerView, text: String): View {
        // Makes up to 20 checks, scrolling between them, and then fails with "no row <text>".
        repeat(20) {
            // The condition never holds, so this always runs the looper five times 100 ms, letting
            // rows bind and lay out after a scroll.
            settle(5) { false }
            find(list, text)?.let { return it }
            // Scrolling half the height keeps an overlap, so a row cannot slip past between two
            // checks.
            list.scrollBy(0, list.height / 2)
        }
        error("no row $text")
    }

    /**
     * Depth-first search that skips hidden subtrees and returns the first exact text match.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun openedCategory(): Category {
        settle { activity.navigator.currentFragment() is CategoryHandlerFragment }
        val handler = activity.navigator.currentFragment() as CategoryHandlerFragment
        // The handler receives the opened category as a Parcelable argument under "category".
        return BundleCompat.getParcelable(handler.requireArguments(), "category", Category::class.java)!!
    }

    @Test
    fun touchOnNoteRowOpensThatNote() {
        // The notes are written after start, and the note list reads them from the database.
        database.child("note").child("n1").setValue(Note(user.userId, "n1", "Shopping list", "Milk", "01/12/2026 10:00"))
        database.child("note").child("n2").setValue(Note(user.userId, "n2", "Ideas", "Save more", "02/12/2026 11:00"))
        settle { activity.navigator.currentFragment() != null }
        // Switches the tab directly rather than tapping the bottom bar.
        activity.switchTab(TAB_NOTE)
        settle { activity.navigator.currentFragment() is NoteFragment }
        val notes = activity.navigator.currentFragment() as NoteFragment

        touch(row(notes.binding.rvNote, "Ideas"))

        // The note handler opens as a child fragment of the notes screen, not through the
        // navigator.
        settle { notes.childFragmentManager.fragments.any { it is NoteHandlerFragment } }
        val handler = notes.childFragmentManager.fragments.filterIsInstance<NoteHandlerFragment>().single()
        // n2 is the note titled "Ideas", the row that was touched.
        assertEquals("n2", handler.arguments?.getString("noteId"))
    }

    @Test
    fun touchOnParentAndChildCategoryRowsOpensThatCategory() {
        // A child category "Coffee" under parent "4_1".
        database.child("category").child("c1").setValue(Category("c1", "4_1", false, 1, "Coffee"))
        settle { activity.navigator.currentFragment() != null }
        activity.navigator.navigateTo(Screens.Category(), true)
        settle { activity.navigator.currentFragment() is CategoryFragment }
        val categories = activity.navigator.currentFragment() as CategoryFragment

        touch(row(categories.binding.categoryList, "Coffee"))
        assertEquals("Coffee", openedCategory().title)

        // Back closes the handler and returns to the category list.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.navigator.currentFragment() !is CategoryHandlerFragment }
        touch(row(categories.binding.categoryList, "Food and drink"))
        // A parent row opens its parent category: it is marked as the parent selection and carries
        // parent id "4_1".
        openedCategory().let { assertTrue(it.isParentCategorySelected && it.parentCategoryId == "4_1") }
    }
}
