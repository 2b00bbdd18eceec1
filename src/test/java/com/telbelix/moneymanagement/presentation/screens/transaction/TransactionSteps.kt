package com.telbelix.moneymanagement.presentation.screens.transaction

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.idle
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.screens.category.CategoryFragment
import com.telbelix.moneymanagement.presentation.screens.tabaction.TabActionFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.handle.BudgetDialogFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler.TransactionHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.TransactionTabFragment
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.tap
import java.time.LocalDate
import org.robolectric.shadows.ShadowDialog

/** What a user does on the Transactions and Home screens, for the jobs tests of both. */
class TransactionSteps(private val activity: MainActivity, private val userNode: DatabaseReference) {

    fun current(): Fragment? = activity.navigator.currentFragment()

    fun pager() = current() as TransactionPagerFragment

    /** The month page on screen, once its view is built. */
    fun page(): TransactionTabFragment {
        settle { (current() as? TransactionPagerFragment)?.getCurrentTransactionFragment()?.view != null }
        return pager().getCurrentTransactionFragment() as TransactionTabFragment
    }

    /** The texts the visible rows of the month page show, after its lists have loaded. */
    fun pageTexts(): List<String> {
        settle(20) { false }
        return texts(page().binding.rvAllTransaction)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every text the list's rows show, scrolling row by row from the top. */
    fun rowTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        list.scrollToPosition(position)
        settle(2) { false }
        texts(list)
    }.distinct()

    private fun findText(view: View, text: String): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findText(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Taps text (its index-th showing) under root: the text or, in a list row, the row's view that takes clicks. */
    fun tapText(root: View, text: String, index: Int = 0) {
        var view: View = findText(root, text).getOrNull(index) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!view.hasOnClickListeners() && view.parent !is RecyclerView) view = view.parent as View
        tap(clickableIn(view))
    }

    private fun clickableIn(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickableIn(group.getChildAt(it)) } }

    fun openTransactions() {
        tap(activity.binding.tabTransaction)
        settle { (current() as? TransactionPagerFragment)?.transactionDateList?.isNotEmpty() == true }
    }

    fun selectSubTab(view: View) {
        tap(view)
        settle(20) { false }
    }

    /** Opens the centre action sheet and picks one of its actions. */
    fun chooseAction(action: (TabActionFragment) -> View) {
        tap(activity.binding.tabAction)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TabActionFragment>().single()
        tap((action(sheet) as ViewGroup).getChildAt(0))
        settle(30) { false }
    }

    /** Adds a transaction from the action sheet: name, amount and a parent category, optionally pinned or on another day. */
    fun add(name: String, amount: String, category: String, pin: Boolean = false, day: LocalDate? = null) {
        // The form stamps new ids to the second of the wall clock; a person takes longer than that between two adds.
        Thread.sleep(1000)
        chooseAction { it.binding.tabAddTransaction }
        settle { current() is TransactionHandlerFragment }
        val form = current() as TransactionHandlerFragment
        form.binding.edtName.setText(name)
        tap(form.binding.tvEnteredBudget)
        val budget = form.childFragmentManager.fragments.filterIsInstance<BudgetDialogFragment>().single()
        budget.binding.budgetInput.setText(amount)
        tap(budget.binding.saveCard)
        tap(form.binding.ivSelectCategory)
        settle { (current() as? CategoryFragment)?.view?.let { texts(it).contains(category) } == true }
        tapText((current() as CategoryFragment).requireView(), category)
        settle { current() === form }
        if (pin) tap(form.binding.viewPinTransaction)
        if (day != null) {
            tap(form.binding.tvEnteredTime)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        tap(form.binding.tvAddTransaction)
        settle { current() !is TransactionHandlerFragment }
    }

    /** The children stored at path under the user, by key. */
    fun read(path: String): Map<String, Any?> {
        var value: Map<String, Any?> = emptyMap()
        userNode.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                @Suppress("UNCHECKED_CAST")
                value = (snapshot.value as? Map<String, Any?>).orEmpty()
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        idle(0)
        return value
    }

    /** The names of the details stored under path (incomeDetail/<month id> or spendingDetail/<month id>). */
    fun names(path: String): List<Any?> = read(path).values.map { (it as Map<*, *>)["name"] }

    /** The id of the type ("income" or "spending") month record of monthYear. */
    fun monthId(type: String, monthYear: String): String =
        read(type).values.map { it as Map<*, *> }.single { it["monthYear"] == monthYear }["id"] as String
}
