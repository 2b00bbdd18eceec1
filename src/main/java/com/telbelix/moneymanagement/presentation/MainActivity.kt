/*
 * Runs the app's single activity. A navigator switches the root screens in the container, and
 * onCreate wires the bottom bar, the action button and the quick panel to debounced listeners.
 * initData then subscribes to the view model's flows and to broadcast actions. The quick
 * transaction panel follows quickTransactionViewState: several handlers set it to false through
 * updateQuickTransactionViewStatus, and each value runs animateQuickTransaction to slide the panel
 * in or out. On each tab change, onTabTransaction marks the selected bottom tab and locks or
 * unlocks the drawer.
 */
package com.telbelix.moneymanagement.presentation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.core.navigator.NavigationActivity
import com.telbelix.moneymanagement.databinding.ActivityMainBinding
import com.telbelix.moneymanagement.presentation.base.HomeActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.BudgetingPagerFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.navigationdrawer.NavigationDrawerFragment
import com.telbelix.moneymanagement.presentation.screens.tabaction.TabActionFragment
import com.telbelix.moneymanagement.presentation.screens.tabaction.TabActionFragment.Companion.NO_SUB_CURRENT_FRAGMENT_INDEX
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.koin.android.ext.android.inject
import unnamed.AppPreferences
import unnamed.BillingClientManager
import unnamed.BroadcastProvider
import unnamed.BundleEvent
import unnamed.IdScreen
import unnamed.InAppUpdateRepository
import unnamed.collectWithLifecycle

/** Tab index constants. */
const val TAB_SPLASH = 0
/**
 * The values line up with positions in rootScreens: Splash 0, First 1, Home 2, Transaction 3, Note
 * 4, Account 5; Planning, at 6, has no constant here.
 */
const val TAB_FIRST = 1
const val TAB_HOME = 2
const val TAB_TRANSACTION = 3
const val TAB_NOTE = 4
const val TAB_ACCOUNT = 5

/** The one activity: the root tabs in its container, the bottom bar, the action sheet and the quick transaction panel. */
class MainActivity : NavigationActivity<ActivityMainBinding>() {

    /**
     * Each of these three is looked up once, on first access, and cast from the helper's result;
     * if a lookup returns another type, the cast throws ClassCastException there.
     */
    val viewModel by lazy { InjectMainViewModel(this, null, null, null)() as MainViewModel }
    val broadcastProvider by lazy { InjectBroadcastProvider(this, null, null)() as BroadcastProvider }
    val billingClientManager by lazy { InjectBillingClientManager(this, null, null)() as BillingClientManager }
    private val inAppUpdateRepository: InAppUpdateRepository by inject()

    override val rootScreens: Array<IdScreen> =
        arrayOf(Screens.Splash, Screens.First, Screens.Home, Screens.Transaction(), Screens.Note, Screens.Account, Screens.Planning)

    override val containerId: Int = R.id.container

    /**
     * This is a val set at construction, so the ?. in initData always collects; it starts false,
     * which keeps the bottom bar GONE until something emits true.
     */
    val bottomBarVisibilityState: MutableStateFlow<Boolean>? = MutableStateFlow(false)
    val totalSpendingViewVisibilityState: MutableStateFlow<Boolean>? = MutableStateFlow(true)
    val totalIncomeViewVisibilityState: MutableStateFlow<Boolean>? = MutableStateFlow(true)

    val currentFragmentIndex: Int get() = navigator.state.currentScreenId

    /** The transaction screen's sub tab (all, income, spending), or none on the other tabs. */
    val subCurrentFragmentIndex: Int
        get() = transactionPager()?.viewModel?.transactionPagerUiState?.value?.selectedSubTab ?: NO_SUB_CURRENT_FRAGMENT_INDEX

    override fun attachBaseContext(newBase: Context) {
        // The stored language applies to every screen, at the start and after a switch recreates.
        super.attachBaseContext(newBase.withLanguage(AppPreferences(newBase).language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every control gets its own listener instance with a 500 ms window; each instance keeps
        // its own last-click time, so a tap on one button never blocks another.
        binding.apply {
            tabHome.setOnClickListener(SafeClickListener(500, this@MainActivity))
            tabTransaction.setOnClickListener(SafeSwitchTab3ClickListener(500, this@MainActivity))
            tabNote.setOnClickListener(SafeSwitchTab4ClickListener(500, this@MainActivity))
            tabAccount.setOnClickListener(SafeSwitchTab5ClickListener(500, this@MainActivity))
            tabAction.setOnClickListener(ShowTransactionActionClickListener(500, this@MainActivity))
            quickTransaction.dimView.setOnClickListener(HideQuickTransactionOverlayClickListener(500, this@MainActivity))
            quickTransaction.ivCloseQuickTransaction.setOnClickListener(HideQuickTransactionViewClickListener(500, this@MainActivity))
            quickTransaction.ivImportQuickTransaction.setOnClickListener(ImportQuickTransactionClickListener(500, this@MainActivity))
            quickTransaction.ivAddQuickTransaction.setOnClickListener(NavigateDefaultTransactionClickListener(500, this@MainActivity))
        }
        // The FragmentManager delivers these results only while the activity is at least STARTED,
        // and drops the listener when the activity is destroyed.
        supportFragmentManager.setFragmentResultListener(TabActionFragment.ACTION_QUICK_TRANSACTION, this, InitDataResultListener(this))
        // After recreation the fragment manager restores the drawer fragment, so one is added only
        // when none exists; commitNow attaches it before initData runs.
        if (supportFragmentManager.findFragmentById(R.id.nav_drawer) == null) {
            supportFragmentManager.beginTransaction().add(R.id.nav_drawer, NavigationDrawerFragment()).commitNow()
        }
        initData()
    }

    private fun initData() {
        viewModel.enableDarkModeState.collectWithLifecycle(this, Lifecycle.State.CREATED) { InitDataNightModeSetter()(it) }
        viewModel.applicationLanguageState.collectWithLifecycle(this, Lifecycle.State.CREATED) { InitDataStringSetter()(it) }
        viewModel.isAppOpenAdAllowedToLoad.collectWithLifecycle(this) { InitDataBooleanListener()(it) }
        viewModel.numberOfTimeBackToApp.collectWithLifecycle(this) { InitDataIntListener()(it) }
        viewModel.mainUiState.collectWithLifecycle(this) { state ->
            val appUpdateInfo = state.appUpdateInfo
            // Offered once: a recreated activity does not open the update screen again.
            if (state.isNewAppVersionAvailable && appUpdateInfo != null) {
                // The flag is cleared before startUpdateFlow, so the state emitted by this update,
                // and any later one, fails the check.
                viewModel.mainUiState.update { it.copy(isNewAppVersionAvailable = false) }
                inAppUpdateRepository.startUpdateFlow(appUpdateInfo, this)
            }
        }
        // false gives GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        bottomBarVisibilityState?.collectWithLifecycle(this) { visible ->
            binding.llBottomBar.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        }
        viewModel.quickTransactionViewState.collectWithLifecycle(this) { show -> animateQuickTransaction(show) }
        // Each action string is observed separately, and its collector receives a BundleEvent
        // built by collectBroadcast.
        collectBroadcast(TabActionFragment.ACTION_QUICK_TRANSACTION, InitDataQuickTransactionCollector(this))
        collectBroadcast(TabActionFragment.ACTION_ADD_TRANSACTION, InitDataAddTransactionCollector(this))
        collectBroadcast(TabActionFragment.ACTION_ADD_NOTE, InitDataAddNoteCollector(this))
        collectBroadcast(TabActionFragment.ACTION_SET_INCOME_GOAL, InitDataIncomeGoalCollector(this))
        collectBroadcast("REQUEST_KEY_NAVIGATE_DEFAULT_TRANSACTION_HANDLER", InitDataDefaultTransactionCollector(this))
        // This is observed directly rather than through collectBroadcast, so
        // openQuickTransactionLoading gets the whole event and reads the boolean extra from its
        // intent.
        broadcastProvider.observe("ACTION_LOADING_IMPORT_TRANSACTION").collectWithLifecycle(this) {
            openQuickTransactionLoading(binding, it)
        }
    }

    /**
     * Wraps each broadcast's extras in a BundleEvent, substituting an empty Bundle when they are
     * null, so collectors never see a null bundle.
     */
    private fun collectBroadcast(action: String, collector: kotlinx.coroutines.flow.FlowCollector<BundleEvent>) {
        broadcastProvider.observe(action).map { BundleEvent(it.extras ?: Bundle()) }
            .collectWithLifecycle(this, Lifecycle.State.CREATED) { collector.emit(it) }
    }

    /**
     * Slides the panel along X by its own width: showing runs translationX from width to 0, hiding
     * runs it from 0 to width. For example, a 720 px panel starts 720 px to the right and ends
     * flush after 300 ms.
     */
    private fun animateQuickTransaction(show: Boolean) {
        val panel = binding.quickTransaction.llActionQuickTransaction
        // Before layout the width is 0; the floor of 1f keeps the offset at one pixel or more.
        val width = panel.width.toFloat().coerceAtLeast(1f)
        val animator = if (show) ObjectAnimator.ofFloat(panel, "translationX", width, 0f)
        else ObjectAnimator.ofFloat(panel, "translationX", 0f, width)
        if (show) {
            // The default incomes and spendings, read for the signed-in user when the panel first opens.
            if (supportFragmentManager.findFragmentByTag(HomeActionBarFragment.TAG_BOOKMARK) == null) supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container_quick_transaction, BudgetingPagerFragment(), HomeActionBarFragment.TAG_BOOKMARK).commit()
            // The listener makes the layer visible and enables its icons as the slide begins.
            animator.addListener(QuickTransactionStartAnimatorListener(binding, binding.quickTransaction))
        } else {
            // A hide request while the right menu layer is not shown returns before any listener
            // is attached or any animation starts.
            if (!binding.rightMenuQuickTransaction.isShown) return
            animator.addListener(CloseQuickTransactionStartListener(binding.quickTransaction))
            animator.addListener(CloseQuickTransactionEndListener(binding))
        }
        animator.setDuration(300).start()
    }

    /**
     * The tab listeners pass the TAB_ constants here; for example, the transaction tab passes
     * TAB_TRANSACTION, which is 3.
     */
    fun switchTab(index: Int) {
        navigator.switchTab(index)
    }

    override fun onTabTransaction(fragment: androidx.fragment.app.Fragment?, index: Int) {
        super.onTabTransaction(fragment, index)
        // At most one bottom tab is selected: index 0 or 1 selects none of them, and index 3
        // selects only tabTransaction.
        binding.tabHome.isSelected = index == TAB_HOME
        binding.tabTransaction.isSelected = index == TAB_TRANSACTION
        binding.tabNote.isSelected = index == TAB_NOTE
        binding.tabAccount.isSelected = index == TAB_ACCOUNT
        // The drawer's sections are for a signed-in user: it stays shut on the splash and first screens.
        drawerMenu.setDrawerLockMode(if (index > TAB_FIRST) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    val drawerMenu: DrawerLayout get() = binding.root.findViewById(R.id.drawer_menu)

    fun openDrawer() = drawerMenu.openDrawer(GravityCompat.START)

    fun closeDrawer() = drawerMenu.closeDrawer(GravityCompat.START)

    /**
     * Closes the quick panel first, then navigates. With no arguments, as the add icon's listener
     * calls it, isClick is true and income and spending are fresh default objects.
     */
    fun navigateDefaultTransactionHandler(
        isClick: Boolean = true,
        defaultIncome: BudgetingIncome = BudgetingIncome(),
        defaultSpending: BudgetingSpending = BudgetingSpending()
    ) {
        viewModel.updateQuickTransactionViewStatus(false)
        navigator.navigateTo(Screens.DefaultTransactionHandler(isClick, defaultIncome, defaultSpending), true)
    }

    /** Runs action with the month the transaction screen shows, when it is the current screen. */
    fun onTransactionTabFragment(action: (IncomeDate) -> Unit) {
        // getOrNull skips the action when the current page is outside the date list, for example
        // page 4 with three dates; a screen other than the transaction screen returns at once.
        val pager = transactionPager() ?: return
        pager.transactionDateList.getOrNull(pager.getCurrentTransactionPage())?.let(action)
    }

    /**
     * as? yields null instead of throwing when another screen is current.
     */
    private fun transactionPager() = navigator.currentFragment() as? TransactionPagerFragment

    /**
     * Back always goes to closeAppScreen, whatever tab is current.
     */
    override fun handleBackPressed() {
        closeAppScreen()
    }
}
