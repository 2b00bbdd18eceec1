/*
 * Checks the Transactions tab against the database. Each test instance starts the app while it is
 * being built, then uses a TransactionSteps helper, brought in with with(steps), to open the tab,
 * add, edit or delete transactions, and read both screen texts and stored children under the
 * user's node. thisMonth and lastMonth are M/yyyy strings matching the stored monthYear field.
 * writeLastMonth adds last month's income and spending records, which gives the pager a second
 * page. The tests cover totals per filter, where rows sit, where adds land, the date picker, the
 * income goal, and a month written while the tab is open.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction

import android.app.DatePickerDialog
import android.view.View
import android.widget.ProgressBar
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.screens.home.HomeFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler.TransactionHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.incomegoal.IncomeGoalDialogFragment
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
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The Transactions tab's jobs for a new account, driven through the started app's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransactionJobsTest {

    /**
     * Fields start top to bottom, so the user is signed in before startApp runs below.
     */
    private val user = signInStoredUser()
    private val userNode = FirebaseDatabase.getInstance().reference.child(user.userId)
    /**
     * Unpadded month, the same form the app stores in monthYear, as the first test asserts.
     */
    private val thisMonth = LocalDate.now().format(DateTimeFormatter.ofPattern("M/yyyy"))
    private val lastMonth = LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("M/yyyy"))
    /**
     * The app starts as each instance is built, so records a test writes later arrive while the
     * app is running.
     */
    private val controllers = mutableListOf(startApp())
    private val activity: MainActivity = controllers[0].get()
    private val steps = TransactionSteps(activity, userNode)

    @After
    fun tearDown() = closeApp(*controllers.toTypedArray())

    private fun writeLastMonth() {
        // Keys join the user id with a suffix; tests later read back details under the spending
        // key.
        userNode.child("income/${user.userId}_income_last").setValue(IncomeDate("${user.userId}_income_last", lastMonth, userID = user.userId))
        userNode.child("spending/${user.userId}_spending_last").setValue(SpendingDate("${user.userId}_spending_last", lastMonth, userID = user.userId))
    }

    @Test
    fun newAccountAddsIncomeAndSpendingAndSeesTotalsOnEachFilterAndHome(): Unit = with(steps) {
        settle { current() is HomeFragment }
        openTransactions()
        // The new account's month records came into being with the fields their readers read.
        val month = read("income").values.single() as Map<*, *>
        assertEquals(thisMonth, month["monthYear"])
        assertEquals(user.userId, month["userID"])
        assertEquals(thisMonth, (read("spending").values.single() as Map<*, *>)["monthYear"])

        add("Pay", "500", "Salary")
        add("Lunch", "200", "Bills", pin = true)
        val today = LocalDate.now()
        // A different day in the same month: yesterday, or tomorrow when today is the first.
        add("Taxi", "30", "Bills", pin = true, day = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1))

        val all = pageTexts()
        // 230 is the spending total (200 + 30), and 270 is the balance (500 - 230).
        assertTrue(all.toString(), all.containsAll(listOf("500", "230", "270", "Pay", "Lunch", "Taxi")))
        // Each filter must show only its own kind: Pay under income, Lunch under spending.
        selectSubTab(pager().binding.tvSubTabIncome)
        val income = pageTexts()
        assertTrue(income.toString(), income.contains("Pay") && income.contains("500") && !income.contains("Lunch"))
        selectSubTab(pager().binding.tvSubTabSpending)
        val spending = pageTexts()
        assertTrue(spending.toString(), spending.contains("Lunch") && spending.contains("200") && !spending.contains("Pay"))
        screenshot(activity, "transactions-spending")
        // Scrolled to its end (the bottom bar hides) and back a little (it shows): the last row stays above the bar.
        val list = page().binding.rvAllTransaction
        // 10000 overshoots any list height, so the list lands at its end; the small scroll back is
        // what brings the bar back.
        list.scrollBy(0, 10000)
        settle(5) { false }
        list.scrollBy(0, -10)
        settle(5) { false }
        // The last laid-out child that shows any text.
        val last = (0 until list.childCount).map { list.getChildAt(it) }.last { texts(it).isNotEmpty() }
        // The row's window y plus its height gives its bottom edge, which is compared with the
        // bar's top y.
        val rowBottom = IntArray(2).also { last.getLocationInWindow(it) }[1] + last.height
        val barTop = IntArray(2).also { activity.binding.llBottomBar.getLocationInWindow(it) }[1]
        assertEquals(View.VISIBLE, activity.binding.llBottomBar.visibility)
        assertTrue("$rowBottom > $barTop", rowBottom <= barTop)
        screenshot(activity, "transactions-end")

        tap(activity.binding.tabHome)
        settle(20) { false }
        val home = rowTexts((current() as HomeFragment).binding.rvHome)
        // Home shows both totals with the currency prefix.
        assertTrue(home.toString(), home.containsAll(listOf("$ 230", "$ 500")))
    }

    @Test
    fun monthPagesShowInThePagerNotAsDialogs(): Unit = with(steps) {
        settle { current() is HomeFragment }
        openTransactions()
        val page = page()
        // No dialog object, and the page's view is rooted in the activity's own decor view.
        assertFalse(page.showsDialog)
        assertNull(page.dialog)
        assertEquals(activity.window.decorView, page.requireView().rootView)
        screenshot(activity, "transactions-empty-month")
    }

    @Test
    fun addFromTheActionSheetGoesIntoTheMonthOnScreenElseTheCurrentMonth(): Unit = with(steps) {
        writeLastMonth()
        settle { current() is HomeFragment }
        openTransactions()
        // Waits until the pager holds both months.
        settle { pager().transactionDateList.size == 2 }
        // The tab opened on this month; the user goes back to last month and adds there.
        assertEquals(thisMonth, pager().transactionDateList[pager().getCurrentTransactionPage()].monthYear)
        // false skips the smooth scroll, so the page switches at once.
        pager().binding.vpTransaction.setCurrentItem(pager().transactionDateList.indexOfFirst { it.monthYear == lastMonth }, false)
        add("Old bill", "70", "Bills")
        // The detail lands under last month's spending key that writeLastMonth wrote.
        assertEquals(listOf("Old bill"), names("spendingDetail/${user.userId}_spending_last"))

        // From Home the add goes into this month.
        tap(activity.binding.tabHome)
        settle { current() is HomeFragment }
        add("Gift", "40", "Money received")
        // The app made this month's income record, so its key is obtained through monthId rather
        // than built here.
        assertEquals(listOf("Gift"), names("incomeDetail/${monthId("income", thisMonth)}"))
    }

    @Test
    fun pinEditAndDeleteATransaction(): Unit = with(steps) {
        settle { current() is HomeFragment }
        openTransactions()
        add("Rent", "900", "Bills", pin = true)
        // Pinning shows the pinned label on the page.
        assertTrue(pageTexts().contains(activity.getString(R.string.pinned_transaction)))

        tapText(page().binding.rvAllTransaction, "Rent")
        settle { current() is TransactionHandlerFragment }
        (current() as TransactionHandlerFragment).binding.edtName.setText("Rent May")
        // The add button saves the edit, and the form then closes.
        tap((current() as TransactionHandlerFragment).binding.tvAddTransaction)
        settle { current() !is TransactionHandlerFragment }
        assertTrue(pageTexts().contains("Rent May"))
        // Only the renamed entry is stored; the edit did not add a second row.
        assertEquals(listOf("Rent May"), names("spendingDetail/${monthId("spending", thisMonth)}"))

        tapText(page().binding.rvAllTransaction, "Rent May")
        settle { current() is TransactionHandlerFragment }
        (current() as TransactionHandlerFragment).onClickDelete()
        settle { current() !is TransactionHandlerFragment }
        // With its only spending deleted, spendingDetail has no children left.
        assertTrue(read("spendingDetail").isEmpty())
        // Called only for its wait before checking the empty panel.
        pageTexts()
        assertEquals(View.VISIBLE, page().binding.layoutEmptyData.root.visibility)
    }

    @Test
    fun editingASpendingOpensTheCalendarOnItsDate(): Unit = with(steps) {
        settle { current() is HomeFragment }
        openTransactions()
        val today = LocalDate.now()
        val day = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)
        add("Taxi", "30", "Bills", day = day)
        tapText(page().binding.rvAllTransaction, "Taxi")
        settle { current() is TransactionHandlerFragment }
        // Kept so the assert can prove the tap opened a new dialog.
        val before = ShadowDialog.getLatestDialog()
        tap((current() as TransactionHandlerFragment).binding.tvEnteredTime)
        val picker = (ShadowDialog.getLatestDialog().also { assertNotSame(before, it) } as DatePickerDialog).datePicker
        // DatePicker months count from 0, so 1 is added: a picker month of 0 becomes month 1.
        assertEquals(day, LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
    }

    @Test
    fun incomeGoalProgressShowsOnTheIncomeFilter(): Unit = with(steps) {
        settle { current() is HomeFragment }
        openTransactions()
        add("Pay", "250", "Salary")
        chooseAction { it.binding.tabSetIncomeGoal }
        // The goal dialog is a child fragment of the page.
        val dialog = page().childFragmentManager.fragments.filterIsInstance<IncomeGoalDialogFragment>().single()
        dialog.binding.edtIncomeGoal.setText("1000")
        screenshot(activity, "income-goal-dialog")
        tap(dialog.binding.cvAdd)
        settle(20) { false }

        // The goal is stored as the string 1000 on this month's only income record.
        assertEquals("1000", (read("income").values.single() as Map<*, *>)["incomeGoal"])
        val texts = pageTexts()
        // 250 of 1000 is 25%; endsWith matches whatever text comes before the space.
        assertTrue(texts.toString(), texts.any { it.endsWith(" 25%") })
        // Another income keeps the goal: 250 + 250 of 1000.
        add("Bonus", "250", "Salary")
        assertTrue(pageTexts().any { it.endsWith(" 50%") })
        val bar = page().binding.rvAllTransaction.findViewById<ProgressBar>(R.id.progressBar_income)
        // 500 of 1000 sets the bar's progress to 50.
        assertEquals(50, bar.progress)
        assertFalse(bar.isIndeterminate)
        screenshot(activity, "transactions-income-goal")
    }

    @Test
    fun aMonthWrittenLaterShowsWithoutARestart(): Unit = with(steps) {
        settle { current() is HomeFragment }
        openTransactions()
        // Only this month exists when the tab first opens.
        assertEquals(listOf(thisMonth), pager().transactionDateList.map { it.monthYear })
        writeLastMonth()
        // Written while the tab is already open, so the pager has to pick up the new month as it
        // runs.
        settle { pager().transactionDateList.size == 2 }
        // Compared as a set, since the pager's month order is not checked.
        assertEquals(setOf(thisMonth, lastMonth), pager().transactionDateList.map { it.monthYear }.toSet())
    }
}
