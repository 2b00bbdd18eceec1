/*
 * Wraps each subclass's screen in a shared action bar with menu, chart and search buttons.
 * onCreateView takes the view the base class builds, places it inside the action bar layout's
 * fragmentContainer, and returns the action bar root instead. onViewCreated then wires the three
 * buttons, each debounced to one accepted tap per 500 ms. homeBinding is lateinit and is assigned
 * only in onCreateView, so setTitle and setMenuIconVisibility must not run before then.
 */
package com.telbelix.moneymanagement.presentation.base

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telbelix.moneymanagement.databinding.FragmentHomeActionBarBinding
import com.telbelix.moneymanagement.databinding.FragmentHomeBinding
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.DefaultIncomeViewModel
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.DefaultSpendingViewModel
import com.telbelix.moneymanagement.presentation.screens.navigationdrawer.NavDrawerViewModel
import com.telbelix.moneymanagement.presentation.screens.search.SearchTypeDefinition
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.navigateTo

open class HomeActionBarFragment<VB : ViewBinding> : BaseFragment<VB>() {

    companion object {
        const val TAG_BOOKMARK = "TAG_BOOKMARK"
    }

    /**
     * Returns true for every subclass that does not override it.
     */
    override val hasBottomBar: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeBinding.imgMenu.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            private val interval = 500 // 0.5 second
            override fun onClick(v: View) {
                // A skipped tap does not update lastTimeClicked. Taps at 1000, 1300 and 1600 ms:
                // the second is dropped (300 < 500), and the third is accepted because 600 ms have
                // passed since 1000.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                (activity as? MainActivity)?.openDrawer()
            }
        })
        homeBinding.ivChart.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            private val interval = 500 // 0.5 second
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                openStatisticScreen()
            }
        })
        homeBinding.ivSearch.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            private val interval = 500 // 0.5 second
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // Search type 1 when shown from the home screen, 2 otherwise
                openSearch(if (binding::class.java.simpleName == FragmentHomeBinding::class.java.simpleName) {
                    1
                } else {
                    2
                })
            }
        })
    }

    /**
     * Scoped to the hosting activity, so it is shared with the activity and its other fragments
     * rather than owned by this fragment.
     */
    private val navDrawerViewModel: NavDrawerViewModel by activityViewModel()
    lateinit var homeBinding: FragmentHomeActionBarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent. The subclass view from super must already exist at this point
        // so it can be added as a full-size child on the next line.
        homeBinding = FragmentHomeActionBarBinding.inflate(inflater)
        homeBinding.fragmentContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Returning the wrapper root means onViewCreated receives this root as its view, not the
        // subclass view.
        return homeBinding.root
    }

    fun openSearch(searchType: Int) {
        // Does nothing while navigator is null.
        navigator?.navigateTo(screen = Screens.Search(searchType), isPushNavigate = true)
    }

    fun openStatisticScreen() {
        // The same null guard as openSearch, so the statistics screen opens only when a navigator
        // is present.
        navigator?.let {
            navigateTo(
                navigator = it,
                screen = Screens.StatisticV2
            )
        }
    }

    private var rightActionBarBottomSheetDialog: BottomSheetDialog? = null

    /**
     * GONE also removes the space the icon takes up; with no argument the icon is shown.
     */
    fun setMenuIconVisibility(isNavMenuVisible: Boolean = true) {
        homeBinding.imgMenu.visibility = if (isNavMenuVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTitle(title: CharSequence) {
        // Throws UninitializedPropertyAccessException if called before onCreateView has assigned
        // homeBinding.
        homeBinding.tvAppBarTitle.text = title
    }

    private val defaultIncomeViewModel: DefaultIncomeViewModel by viewModel()
    private val defaultSpendingViewModel: DefaultSpendingViewModel by viewModel()
}
