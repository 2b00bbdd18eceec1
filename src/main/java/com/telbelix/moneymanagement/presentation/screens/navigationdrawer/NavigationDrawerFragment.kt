/*
 * Shows the navigation drawer, which has a list of rows fed by the drawer view model's state, a
 * greeting line and a logout button. Tapping a row records the selection in the view model, then
 * asks the hosting activity to switch tab and close the drawer. Both view models are scoped to the
 * activity, so their state is shared with it.
 */
package com.telbelix.moneymanagement.presentation.screens.navigationdrawer

import android.os.SystemClock
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentNavigationDrawerBinding
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.MainViewModel
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.TAB_ACCOUNT
import com.telbelix.moneymanagement.presentation.TAB_NOTE
import com.telbelix.moneymanagement.presentation.TAB_TRANSACTION
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.BindingFragment
import unnamed.collectWithLifecycle

class NavigationDrawerFragment : BindingFragment<FragmentNavigationDrawerBinding>() {

    private val viewModel: NavDrawerViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()

    /**
     * Lazy, so it is built on first use in initView and then kept for as long as the fragment
     * object lives.
     */
    private val navAdapter: AdapterNavigationDrawer by lazy {
        AdapterNavigationDrawer(::onClickLeftMenuItem)
    }

    override fun initView() {
        super.initView()
        binding.apply {
            rvLeftMenu.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = navAdapter
            }

            // Ignores repeated clicks within the interval (ms)
            llLogout.setOnClickListener(object : View.OnClickListener {
                // Starts at 0, so a first tap passes unless the device booted under 500 ms ago.
                private var lastTimeClicked: Long = 0
                private val interval = 500

                override fun onClick(v: View) {
                    // Example: taps at 1000 and 1300 ms give a gap of 300, under 500, so the
                    // second tap is dropped. A dropped tap leaves the stamp alone, so a tap at
                    // 1600 goes through.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
                        return
                    }

                    lastTimeClicked = SystemClock.elapsedRealtime()
                    mainViewModel.logout()
                    (activity as? MainActivity)?.apply {
                        closeDrawer()
                        openFirstScreen()
                    }
                }
            })
        }
    }

    /**
     * Safe cast: if the fragment is detached or hosted by another activity, the tap is silently
     * dropped. The rows' ids 0 to 3 (planning, income and spending, utilities, notes) are not tab
     * indexes, so each is turned into its section's tab.
     */
    private fun onClickLeftMenuItem(item: NavigationDrawer) {
        // The selection is updated even when the activity cast below fails.
        viewModel.updateLeftMenuItemSelection(item.navId)
        (activity as? MainActivity)?.apply {
            // navId indexes this list directly; for example navId 2 gives TAB_ACCOUNT, and an id
            // outside 0 to 3 throws IndexOutOfBoundsException.
            switchTab(listOf(Screens.Planning.id, TAB_TRANSACTION, TAB_ACCOUNT, TAB_NOTE)[item.navId])
            closeDrawer()
        }
    }

    override fun initData() {
        super.initData()

        showGreeting()
        // Shown again each time the drawer opens, since the user may have signed in after the
        // drawer was made.
        (requireActivity() as MainActivity).drawerMenu.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = showGreeting()
        })

        // Each emitted state replaces the adapter's list with its navItemList.
        viewModel.navDrawerState.collectWithLifecycle(viewLifecycleOwner) { state ->
            navAdapter.submitList(state.navItemList)
        }

        // Resolved here from string resources, so the titles follow the current locale.
        viewModel.updateNavText(
            NavText(
                getString(R.string.title_planning),
                getString(R.string.title_incomeSpending),
                getString(R.string.title_utilities),
                getString(R.string.note)
            )
        )
    }

    /**
     * nameOrEmail is read on each call, so every call shows its current value.
     */
    private fun showGreeting() {
        binding.titleUserEmail.setText(
            getString(
                R.string.nav_greeting,
                viewModel.nameOrEmail
            )
        )
    }
}
