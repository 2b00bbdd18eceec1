/*
 * Drives a signed-in user's started app through the navigation drawer with simulated finger swipes
 * and taps. It then exercises what the drawer and home bar lead to: the four drawer sections,
 * sign-out from the drawer and from the account tab, adding, editing and deleting planning items,
 * and statistics v2 and search over data written straight into the in-process database. The
 * activity starts lazily through the activity property, so a test can write data first, and
 * controllers keeps every activity, including ones rebuilt after a sign-out, for tearDown. Rows
 * are read from each RecyclerView's bound view holders, and waits go through settle, or
 * settleDrawn while the drawer animates.
 */
package com.telbelix.moneymanagement.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.databinding.ItemCalculatorBannerBinding
import com.telbelix.moneymanagement.databinding.ItemNavDrawerBinding
import com.telbelix.moneymanagement.databinding.ItemPlanningBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticBalanceBinding
import com.telbelix.moneymanagement.databinding.ItemStatisticPieChartBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeDetailBinding
import com.telbelix.moneymanagement.databinding.LayoutItemSpendingDetailBinding
import com.telbelix.moneymanagement.idle
import com.telbelix.moneymanagement.presentation.screens.account.AccountFragment
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.common.SignOutFragment
import com.telbelix.moneymanagement.presentation.screens.first.FirstFragment
import com.telbelix.moneymanagement.presentation.screens.first.login.LoginFragment
import com.telbelix.moneymanagement.presentation.screens.first.models.User
import com.telbelix.moneymanagement.presentation.screens.home.HomeFragment
import com.telbelix.moneymanagement.presentation.screens.navigationdrawer.AdapterNavigationDrawer
import com.telbelix.moneymanagement.presentation.screens.navigationdrawer.NavigationDrawerFragment
import com.telbelix.moneymanagement.presentation.screens.note.NoteFragment
import com.telbelix.moneymanagement.presentation.screens.search.SearchFragment
import com.telbelix.moneymanagement.presentation.screens.statisticv2.StatisticV2PagerFragment
import com.telbelix.moneymanagement.presentation.screens.statisticv2.tab.StatisticTabFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetailOld
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.PlanningFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.add.AddPlanningFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningFragment
import com.telbelix.moneymanagement.restarted
import com.telbelix.moneymanagement.screenshot
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.signInStoredUser
import com.telbelix.moneymanagement.startApp
import com.telbelix.moneymanagement.tap
import com.telbelix.moneymanagement.touch
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BindingViewHolder
import unnamed.UserPreferences

/**
 * The drawer's sections and log out, and the jobs reached from them (planning, its search and
 * statistics v2), from the started app of a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerPlanningJobsTest {

    /**
     * UserPreferences built on this context read the same stored session the app writes.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Gains one entry per start or rebuild; the last entry is the live activity, and all of them
     * are destroyed in tearDown.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()
    /** Started at first use, so a test can store data before the app starts; a sign-out starts a fresh one. */
    private val activity: MainActivity
        get() = (controllers.lastOrNull() ?: signInStoredUser().let { startApp() }.also { controllers += it }).get()
    /**
     * Looked up on every access, so after a sign-out rebuild it is the new activity's drawer.
     */
    private val drawer: DrawerLayout get() = activity.findViewById(R.id.drawer_menu)!!

    @After
    fun tearDown() = closeApp(*controllers.toTypedArray())

    /**
     * Null while the navigator has shown no screen yet.
     */
    private fun current(): Fragment? = activity.navigator.currentFragment()

    /**
     * If no T appears within the settle timeout, the cast fails and the test fails with it.
     */
    private inline fun <reified T> reaches(): T {
        settle { current() is T }
        return current() as T
    }

    /** The bindings of the rows the list shows now. */
    private fun RecyclerView.rows(): List<Any> {
        // Waits while the list is empty, since rows are bound on later looper passes; only rows
        // laid out now are returned, not every item in the adapter.
        settle { childCount > 0 }
        // Every list read this way must use BindingViewHolder; any other holder type throws
        // ClassCastException.
        return (0 until childCount).map { (getChildViewHolder(getChildAt(it)) as BindingViewHolder<*>).binding }
    }

    /** A finger from the drawer's left edge to two thirds of its width. */
    private fun swipeFromLeftEdge() {
        idle()
        // The coordinates are taken in window terms because the events are dispatched to the
        // window's root view.
        val at = IntArray(2).also { drawer.getLocationInWindow(it) }
        // Starts 2 px inside the left edge, so the touch begins in the strip where DrawerLayout
        // catches an edge drag.
        val x = at[0] + 2f
        val y = at[1] + drawer.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, toX: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, toX, y, 0)
            .also { drawer.rootView.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, x)
        (1..10).forEach { idle(16); send(MotionEvent.ACTION_MOVE, x + it * drawer.width / 15f) }
        send(MotionEvent.ACTION_UP, x + drawer.width * 2 / 3f)
        // The open state is checked frame by frame while drawing, because the slide advances only
        // while the drawer is drawn.
        settleDrawn { drawer.isDrawerOpen(GravityCompat.START) }
    }

    /**
     * Runs the looper a frame at a time and draws the window each frame, as the display would:
     * the drawer slides only while it is drawn.
     */
    private fun settleDrawn(done: () -> Boolean) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // 60 frames of 16 ms give the drawer about one second to finish opening or closing.
        repeat(60) {
            // The condition is checked before each frame, so a condition that already holds costs
            // no frame.
            if (done()) return
            idle(16)
            root.draw(Canvas(bitmap))
        }
    }

    private fun drawerRows(): List<ItemNavDrawerBinding> {
        // The drawer's fragment lives in the activity's own fragment manager under nav_drawer,
        // outside the navigator's screens.
        val drawerFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_drawer) as NavigationDrawerFragment
        return drawerFragment.binding.rvLeftMenu.let { rv ->
            settle { rv.childCount == 4 }
            (0 until rv.childCount).map { (rv.getChildViewHolder(rv.getChildAt(it)) as AdapterNavigationDrawer.NavDrawerHolder).binding }
        }
    }

    /** Taps the row: the drawer closes, and the tapped row is the one shown selected. */
    private fun tapDrawerRow(index: Int) {
        // The drawer must already be open, whether from a swipe or from the menu button.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        tap(drawerRows()[index].layout)
        settleDrawn { !drawer.isDrawerVisible(GravityCompat.START) }
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))
        // Exactly one row, the tapped one, shows its selection marker; each index re-reads the
        // rows after the tap.
        assertEquals(listOf(index), drawerRows().indices.filter { drawerRows()[it].selectStatus.visibility == View.VISIBLE })
    }

    private fun openPlanning(): PlanningFragment {
        // Planning is reached from home through the first drawer row.
        reaches<HomeFragment>()
        swipeFromLeftEdge()
        tapDrawerRow(0)
        return reaches()
    }

    @Test
    fun eachDrawerRowOpensItsSection() {
        val planning = openPlanning()
        // Opens the drawer from planning's own home-bar menu button rather than by a swipe.
        tap(planning.homeBinding.imgMenu)
        settleDrawn { drawer.isDrawerOpen(GravityCompat.START) }
        screenshot(activity, "drawer-open")
        tapDrawerRow(1)
        reaches<TransactionPagerFragment>()
        swipeFromLeftEdge()
        tapDrawerRow(2)
        reaches<AccountFragment>()
        swipeFromLeftEdge()
        tapDrawerRow(3)
        reaches<NoteFragment>()
    }

    private fun assertSignedOutOnFirst() {
        // The sign-out ends this activity and starts a fresh one, built here as the system would.
        controllers += restarted(controllers.last())
        reaches<FirstFragment>()
        // The stored user id is cleared asynchronously, so the test waits before asserting it is
        // empty.
        settle { UserPreferences(context).userId.isEmpty() }
        assertEquals("", UserPreferences(context).userId)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // A swipe no longer opens the drawer once signed out.
        swipeFromLeftEdge()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerLogOutLandsOnFirst() {
        reaches<HomeFragment>()
        swipeFromLeftEdge()
        val drawerFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_drawer) as NavigationDrawerFragment
        // "Ann" is the name of the default user that signInStoredUser stores.
        assertEquals("Hi, Ann", drawerFragment.binding.titleUserEmail.text.toString())
        tap(drawerFragment.binding.llLogout)
        settleDrawn { !drawer.isDrawerVisible(GravityCompat.START) }
        assertSignedOutOnFirst()

        // Whoever signs in next is the one the drawer greets.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ben@example.com", "secret2").addOnSuccessListener { result ->
            val uid = result.user!!.uid
            FirebaseDatabase.getInstance().reference.child(uid).child("ownAccount")
                .setValue(User(userId = uid, userName = "Ben", userEmail = "ben@example.com"))
            FirebaseAuth.getInstance().signOut()
        }
        tap(reaches<FirstFragment>().binding.tvGotoLogin)
        val login = reaches<LoginFragment>()
        login.binding.edtLoginEmail.setText("ben@example.com")
        login.binding.edtLoginPassword.setText("secret2")
        tap(login.binding.cvStartLogin)
        // Reaching home shows that the login with Ben's credentials went through.
        reaches<HomeFragment>()
        swipeFromLeftEdge()
        val greeting = (activity.supportFragmentManager.findFragmentById(R.id.nav_drawer) as NavigationDrawerFragment).binding.titleUserEmail
        assertEquals("Hi, Ben", greeting.text.toString())
    }

    @Test
    fun accountSignOutLandsOnFirst() {
        reaches<HomeFragment>()
        tap(activity.binding.tabAccount)
        tap(reaches<AccountFragment>().binding.tvSignOuts)
        // Waits until a SignOutFragment has a view, because its binding is read right after.
        settle { activity.supportFragmentManager.fragments.any { it is SignOutFragment && it.view != null } }
        val signOut = activity.supportFragmentManager.fragments.first { it is SignOutFragment } as SignOutFragment
        tap(signOut.binding.tvSignOut)
        assertSignedOutOnFirst()
    }

    private fun addPlanningItem(planning: PlanningFragment, name: String, cost: String, note: String = ""): AddPlanningFragment {
        // single() requires exactly one banner row, the one that holds the add button.
        val banner = planning.binding.rvPlanning.rows().filterIsInstance<ItemCalculatorBannerBinding>().single()
        tap(banner.imgAddPlanningItem)
        val add = reaches<AddPlanningFragment>()
        add.binding.edtGetNamePlanning.setText(name)
        add.binding.edtGetCostPlanning.setText(cost)
        add.binding.edtGetNotePlanning.setText(note)
        // Saves through the action bar's positive action; the add screen is returned so a caller
        // can check what happened after saving.
        tap(add.backActionBarBinding.ivPositiveAction)
        return add
    }

    /**
     * Only item rows are kept; the banner row shares the same list.
     */
    private fun PlanningFragment.items(): List<ItemPlanningBinding> = binding.rvPlanning.rows().filterIsInstance<ItemPlanningBinding>()

    private fun PlanningFragment.names() = items().map { it.namePlanning.text.toString() }

    /**
     * Reads the total as the banner shows it, with a thousands separator, such as "1,750".
     */
    private fun PlanningFragment.total() = binding.rvPlanning.rows().filterIsInstance<ItemCalculatorBannerBinding>()
        .single().txtShowTotalSpendingPlanning.text.toString()

    private fun openDetailOf(planning: PlanningFragment, name: String): View {
        // Tapping a row opens its detail sheet as a dialog, so its views are found in the dialog's
        // window, not in the activity's.
        tap(planning.items().first { it.namePlanning.text.toString() == name }.layout)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        return sheet.window!!.decorView
    }

    @Test
    fun addSeeDetailEditAndDeletePlanningItems() {
        var planning = openPlanning()
        addPlanningItem(planning, "Rent", "1500", "Paid on the 1st")
        // Re-read after each trip away and back, so later reads use whichever PlanningFragment the
        // navigator shows now.
        planning = reaches()
        settle { planning.names() == listOf("Rent") }
        // Item ids are the time to the second, so the second item is added in a later second.
        Thread.sleep(1000)
        addPlanningItem(planning, "Books", "250")
        planning = reaches()
        settle { planning.names().size == 2 }
        // Books, though added a second later, is expected first.
        assertEquals(listOf("Books", "Rent"), planning.names())
        // 1500 + 250 = 1750, shown as "1,750".
        assertEquals("1,750", planning.total())
        screenshot(activity, "planning-list")

        val detail = openDetailOf(planning, "Rent")
        screenshot(activity, "planning-detail")
        // The detail sheet shows the budget in the same formatted form as the banner.
        assertEquals("1,500", detail.findViewById<android.widget.TextView>(R.id.txt_budget_planning_item)!!.text.toString())
        assertEquals("Paid on the 1st", detail.findViewById<android.widget.TextView>(R.id.txt_detail_note_planning)!!.text.toString())
        // A finger on the button's word reaches the button.
        touch(detail.findViewById(R.id.img_edit_planning)!!)
        val update = reaches<UpdatePlanningFragment>()
        assertEquals("Rent", update.binding.edtGetNamePlanning.text.toString())
        update.binding.edtGetNamePlanning.setText("Rent March")
        tap(update.backActionBarBinding.ivPositiveAction)
        planning = reaches()
        settle { "Rent March" in planning.names() }
        assertEquals(listOf("Books", "Rent March"), planning.names())
        // The update counts as done only once the success toast is the latest one.
        assertEquals(context.getString(R.string.update_item_successfully), ShadowToast.getTextOfLatestToast())

        // The delete button asks for confirmation in another dialog, which then becomes the latest
        // one.
        touch(openDetailOf(planning, "Books").findViewById(R.id.img_delete_planning)!!)
        screenshot(activity, "planning-delete")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cv_delete))
        settle { planning.names() == listOf("Rent March") }
        assertEquals(listOf("Rent March"), planning.names())
        // Removing Books takes 250 off, leaving 1,500.
        assertEquals("1,500", planning.total())
        assertEquals(context.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())
    }

    /**
     * A month of income and spending in the shape the readers expect, plus one income in the old
     * shape (its category a plain string) as earlier versions stored it.
     */
    private fun writeThisMonth() {
        // "user-1" is the id of the default user that signInStoredUser stores.
        val user = FirebaseDatabase.getInstance().reference.child("user-1")
        val now = Date()
        // The month is written without a leading zero and the year in four digits.
        val monthYear = SimpleDateFormat("M").format(now) + "/" + SimpleDateFormat("yyyy").format(now)
        // Each detail is dated the fifth of the current month, with a two-digit month.
        val day = "05/" + SimpleDateFormat("MM/yyyy").format(now)
        // Date headers are keyed by their id, and details nest under <type>Detail/<header
        // id>/<detail id>.
        user.child("income").child("inc1").setValue(IncomeDate(id = "inc1", monthYear = monthYear, userID = "user-1"))
        user.child("spending").child("sp1").setValue(SpendingDate(id = "sp1", monthYear = monthYear, userID = "user-1"))
        user.child("incomeDetail").child("inc1").child("d1")
            .setValue(IncomeDetail(id = "d1", incomeID = "inc1", name = "Salary", cost = "1000", dateTime = day))
        user.child("incomeDetail").child("inc1").child("d2")
            .setValue(IncomeDetailOld(id = "d2", incomeID = "inc1", name = "Bonus", cost = "500", dateTime = day, category = "Salary"))
        user.child("spendingDetail").child("sp1").child("s1")
            .setValue(SpendingDetail(id = "s1", spendingID = "sp1", name = "Food", cost = "300", dateTime = day,
                category = Category(parentCategoryId = "4_1", isParentCategorySelected = true, transactionCategoryType = 1)))
    }

    /**
     * Reads the stored record back in the current shape; runCatching turns a failed conversion
     * into null, so callers can wait until d2 has been rewritten.
     */
    private fun storedIncome(id: String): IncomeDetail? {
        var detail: IncomeDetail? = null
        FirebaseDatabase.getInstance().reference.child("user-1").child("incomeDetail").child("inc1").child(id)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    detail = runCatching { snapshot.getValue(IncomeDetail::class.java) }.getOrNull()
                }

                override fun onCancelled(error: DatabaseError) = Unit
            })
        // Runs queued main-looper tasks, where the listener's callback is delivered; without this
        // detail would still be null when returned.
        idle(0)
        return detail
    }

    @Test
    fun statisticsShowTheMonthsTotalsWithTheOldShapeRecordMigrated() {
        writeThisMonth()
        // The chart button sits on planning's home bar.
        tap(openPlanning().homeBinding.ivChart)
        val statistics = reaches<StatisticV2PagerFragment>()
        settle { statistics.childFragmentManager.fragments.any { it is StatisticTabFragment && it.view != null } }
        val tab = statistics.childFragmentManager.fragments.filterIsInstance<StatisticTabFragment>().single()
        val balance = { tab.binding.rvStatisticTab.rows().filterIsInstance<ItemStatisticBalanceBinding>().single() }
        // Income is 1000 + 500, with the old-shape Bonus counted, giving +1,500; spending is the
        // 300 of Food, giving -300.
        settle { balance().tvIncome.text.toString() == "+1,500" && balance().tvSpending.text.toString() == "-300" }
        // A single tab is expected, matching the single month of data written.
        assertEquals(1, statistics.binding.tabLayoutStatistic.tabCount)
        assertEquals("+1,500", balance().tvIncome.text.toString())
        assertEquals("-300", balance().tvSpending.text.toString())
        // Waits until d2 can be read in the current shape, which shows the record was rewritten in
        // storage.
        settle { storedIncome("d2") != null }
        assertEquals("Bonus", storedIncome("d2")!!.name)
        // The Expense pie (third card) names the parent category its spending was filed under.
        tab.binding.rvStatisticTab.scrollToPosition(2)
        val expenseLabels = {
            tab.binding.rvStatisticTab.rows().filterIsInstance<ItemStatisticPieChartBinding>()
                .single { it.tvPiechartTitle.text.toString() == context.getString(R.string.expense_capplize_first_letter) }
                .pieChart.data.dataSet.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).label } }
        }
        // Chart data is set after the card binds, so the test waits for it.
        settle { expenseLabels() == listOf("Food and drink") }
        assertEquals(listOf("Food and drink"), expenseLabels())
        screenshot(activity, "statistics-v2")
    }

    @Test
    fun searchListsTheItemsOfItsType() {
        writeThisMonth()
        tap(openPlanning().homeBinding.ivSearch)
        val search = reaches<SearchFragment>()
        val names = {
            search.binding.rvSearch.rows().map {
                (it as? LayoutItemIncomeDetailBinding)?.tvIncomeName?.text ?: (it as LayoutItemSpendingDetailBinding).tvSpendingName.text
            }.map(CharSequence::toString)
        }
        settle { names().size == 2 }
        // Salary is expected before Food, and the old-shape Bonus is not among the rows.
        assertEquals(listOf("Salary", "Food"), names())
    }

    @Test
    fun savingPlanningItemWithNoNameShowsItsMessage() {
        // A cost without a name is entered.
        addPlanningItem(openPlanning(), "", "300")
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.error_empty_name), ShadowToast.getTextOfLatestToast())
        // Saving is refused: the add screen stays the current one.
        assertTrue(current() is AddPlanningFragment)
    }
}
