/*
 * Drives Home through a started app for the signed-in user's database node. A test may first write
 * records under that node, then start() launches the app, waits for Home and builds a
 * TransactionSteps helper on the new activity. The helper adds transactions and reads list texts.
 * The tests cover Home's month comparison, its empty-data panel, the recent-spending card after a
 * delete, and where each See more link leads. tearDown closes whatever controllers start()
 * collected, and every helper here needs start() to have run first.
 */
package com.telbelix.moneymanagement.presentation.screens.home

import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.transaction.TransactionSteps
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler.TransactionHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.screenshot
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.signInStoredUser
import com.telbelix.moneymanagement.startApp
import com.telbelix.moneymanagement.tap
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Home's jobs for a new account, driven through the started app's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    /**
     * Built with each test instance, so the user is signed in before any record is written under
     * its id.
     */
    private val user = signInStoredUser()
    private val userNode = FirebaseDatabase.getInstance().reference.child(user.userId)
    /**
     * Stays empty until start() runs, so tearDown passes closeApp no controller for a test that
     * never started the app.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()
    private lateinit var activity: MainActivity
    private lateinit var steps: TransactionSteps

    @After
    fun tearDown() = closeApp(*controllers.toTypedArray())

    /**
     * Called after a test's own writes, so the app starts with them already stored. The lateinit
     * activity and steps can only be used after this.
     */
    private fun start() {
        controllers += startApp()
        // Takes the first controller, so a second start() in one test would still leave activity
        // pointing at the first app.
        activity = controllers[0].get()
        steps = TransactionSteps(activity, userNode)
        settle { steps.current() is HomeFragment }
    }

    private fun home() = steps.current() as HomeFragment

    /** Every text Home's list shows, row by row from the top. */
    private fun homeTexts(): List<String> {
        // The condition is never true, so this waits out settle's count of 20 before the rows are
        // read.
        settle(20) { false }
        return steps.rowTexts(home().binding.rvHome)
    }

    @Test
    fun homeComparesThisMonthWithLastMonth() {
        // Last month, kept from before: income 200 and spending 100.
        val month = LocalDate.now().minusMonths(1)
        // M gives no leading zero, unlike the dd/MM/yyyy used for the detail's day, so month 3 is
        // written as 3/ and the year.
        val monthYear = month.format(DateTimeFormatter.ofPattern("M/yyyy"))
        val day = month.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // Month records and detail rows share the key last, which puts each detail under its
        // month's id.
        userNode.child("income/last").setValue(IncomeDate("last", monthYear, userID = user.userId))
        userNode.child("spending/last").setValue(SpendingDate("last", monthYear, userID = user.userId))
        userNode.child("incomeDetail/last/a").setValue(IncomeDetail("a", "last", "Pay", "200", day, Category(parentCategoryId = "0_0", isParentCategorySelected = true)))
        userNode.child("spendingDetail/last/b").setValue(SpendingDetail("b", "last", "Food", "100", day, Category(parentCategoryId = "0_1", isParentCategorySelected = true, transactionCategoryType = 1)))
        start()

        steps.add("Pay", "300", "Salary")
        steps.add("Food", "125", "Bills")
        // Returns to Home from wherever the adds left the app before its rows are read.
        tap(activity.binding.tabHome)
        val texts = homeTexts()
        screenshot(activity, "home-compare")
        // This month against last: income 300 / 200 is 50% up, spending 125 / 100 is 25% up.
        assertTrue(texts.toString(), texts.containsAll(listOf("$ 300", "50%", "$ 125", "25%")))
    }

    @Test
    fun newAccountSeesTheEmptyDataPanelUntilItAddsATransaction() {
        start()
        // Gives Home time to load before checking that the panel shows for an account with no
        // transactions.
        settle(20) { false }
        assertEquals(View.VISIBLE, home().binding.layoutEmptyData.root.visibility)
        screenshot(activity, "home-empty")

        steps.add("Pay", "300", "Salary")
        tap(activity.binding.tabHome)
        settle(20) { false }
        // One income is enough to hide the panel.
        assertEquals(View.GONE, home().binding.layoutEmptyData.root.visibility)
    }

    /** The texts of the card under Home's "Recent spending" title, the list scrolled to its end. */
    private fun recentSpending(): List<String> {
        // Called only for its wait; the texts it returns are dropped.
        homeTexts()
        val list = home().binding.rvHome
        // Only laid-out rows are children, and child order need not follow adapter order, so the
        // rows are sorted by adapter position first.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
        // The card is the row just after the one holding the Recent spending title.
        return steps.texts(rows[rows.indexOfFirst { activity.getString(R.string.recent_spending) in steps.texts(it) } + 1])
    }

    @Test
    fun recentSpendingShowsItsEmptyTextOnceItsLastItemIsDeleted() {
        start()
        steps.add("Pay", "300", "Salary")
        steps.add("Lunch", "120", "Bills")
        tap(activity.binding.tabHome)
        assertTrue("Lunch" in recentSpending())
        // Scrolled to the income chart, the spending cards' rows are put by for reuse.
        home().binding.rvHome.scrollToPosition(5)
        // Deletes Lunch from the transaction list's edit screen, waiting first for that screen to
        // open and then for it to close.
        steps.openTransactions()
        steps.tapText(steps.page().binding.rvAllTransaction, "Lunch")
        settle { steps.current() is TransactionHandlerFragment }
        tap((steps.current() as TransactionHandlerFragment).backActionBarBinding.ivDelete)
        settle { steps.current() !is TransactionHandlerFragment }
        tap(activity.binding.tabHome)
        // The empty text is a format string filled with the capitalised spending word.
        val empty = activity.getString(R.string.latest_spending_will_show_here, activity.getString(R.string.spending_first_letter_uppercase))
        assertEquals(listOf(empty), recentSpending())
        screenshot(activity, "home-after-delete")
        // Lunch must be gone from every row Home shows, not only from the card.
        assertFalse("Lunch" in homeTexts())

        steps.add("Taxi", "40", "Bills")
        tap(activity.binding.tabHome)
        // A new spending replaces the empty text; only the first text is checked, since the row
        // may show more than its name.
        assertEquals(listOf("Taxi"), recentSpending().take(1))
    }

    @Test
    fun seeMoreOpensTheListItNames() {
        start()
        steps.add("Pay", "300", "Salary")
        tap(activity.binding.tabHome)
        homeTexts()
        val seeMore = activity.getString(R.string.see_more)
        // The first "See more" is under recent spending, the second under recent income.
        fun openSeeMore(index: Int): TransactionPagerFragment {
            val list = home().binding.rvHome
            // Scrolls to the last item so that the rows holding both links get laid out before
            // they are counted.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            settle(2) { false }
            // Exactly two shown texts may read See more; any other count fails before the tap.
            val links = steps.texts(list).count { it == seeMore }
            assertEquals(2, links)
            steps.tapText(list, seeMore, index)
            settle { steps.current() is TransactionPagerFragment }
            // An extra wait after the pager appears, so its page has filled before the caller
            // checks it.
            settle(20) { false }
            return steps.current() as TransactionPagerFragment
        }
        val spending = openSeeMore(0)
        assertTrue(spending.binding.tvSubTabSpending.isSelected)
        // Back to Home and waiting for it, since openSeeMore reads Home's list.
        tap(activity.binding.tabHome)
        settle { steps.current() is HomeFragment }
        val income = openSeeMore(1)
        assertTrue(income.binding.tvSubTabIncome.isSelected)
        // The income list opened by the second link must show the one income added.
        assertTrue(steps.pageTexts().contains("Pay"))
    }
}
