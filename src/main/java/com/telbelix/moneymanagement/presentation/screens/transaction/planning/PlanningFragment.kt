/*
 * Shows the user's planning items in a list and lets them open, edit or delete each one. initData
 * subscribes to the view model's state and event flows, sets the header text, then asks for the
 * first load; swipe-to-refresh asks again. Each state update drives the refresh spinner, the ad
 * banner, the search icon and the adapter's list. Tapping an item opens a bottom sheet with its
 * details. From there, edit navigates to the update screen and delete opens a confirmation dialog
 * whose result comes back as an integer event shown in a toast.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.BottomsheetPlanningDetailBinding
import com.telbelix.moneymanagement.databinding.DialogDeleteBinding
import com.telbelix.moneymanagement.databinding.FragmentPlanningBinding
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.base.HomeActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.PlanningItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import unnamed.AdmobAdsManager
import unnamed.collectWithLifecycle
import unnamed.setCategoryIcon
import unnamed.setSafeClickListener
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class PlanningFragment : HomeActionBarFragment<FragmentPlanningBinding>() {
    private val viewModel: PlanningViewModel by viewModel()
    private val admobAdsManager: AdmobAdsManager by inject()
    /**
     * Built lazily on first access in initView. The three function references are positional, in
     * the order search bar, add item, item detail.
     */
    private val homeAdapter by lazy {
        PlanningAdapter(
            ::onClickSearchBar,
            ::onClickAddPlanningItem,
            ::onClickDetailPlanningItem,
        )
    }

    private fun onClickAddPlanningItem() {
        navigator?.let { navigator ->
            navigator.navigateTo(Screens.AddPlanning, false)
        }
    }

    private fun onClickSearchBar() {
        openSearch(1)
    }

    @SuppressLint
    private fun onClickDetailPlanningItem(planningComponentItem: PlanningItem) {
        val binding: BottomsheetPlanningDetailBinding = BottomsheetPlanningDetailBinding.inflate(
            LayoutInflater.from(context)
        )
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)

        binding.apply {
            txtNamePlanningItem.text = planningComponentItem.name
            // The cost is stored as text. Text without a comma is parsed and regrouped with US
            // separators and no decimals, so "1500000" becomes "1,500,000" and "1234.5" becomes
            // "1,234" under DecimalFormat's default half-even rounding. Text that already contains
            // a comma is shown unchanged.
            txtBudgetPlanningItem.text = if (!planningComponentItem.cost.contains(",")) {
                val money = planningComponentItem.cost.toDouble()
                try {
                    val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    val fmt = "#,###,###,###"
                    decimalFormat.applyPattern(fmt)
                    decimalFormat.format(money)
                } catch (ex: Exception) {
                    "0"
                }
            } else planningComponentItem.cost

            // A non-empty time is wrapped in parentheses; an empty time leaves the field blank, so
            // no empty "()" appears.
            txtDetailTimePlanning.text = if (planningComponentItem.time.isNotEmpty()) {
                "(${planningComponentItem.time})"
            } else {
                ""
            }

            txtDetailNotePlanning.text = planningComponentItem.note

            cvCloseBottomSheet.setSafeClickListener {
                dialog.dismiss()
            }

            // The confirmation dialog is a separate Dialog, so it stays open after this sheet is
            // dismissed.
            imgDeletePlanning.setSafeClickListener {
                dialogDelete(planningComponentItem)
                dialog.dismiss()
            }

            imgEditPlanning.setSafeClickListener {
                navigator?.navigateTo(
                    Screens.UpdatePlanning(planningComponentItem),
                    true
                )
                dialog.dismiss()
            }

            setCategoryIcon(
                requireContext(),
                planningComponentItem.category,
                binding.imgPlanningCategory
            )
            dialog.show()
        }
    }

     override fun initView() {
        super.initView()

        binding.apply {
            rvPlanning.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = homeAdapter
                // Converts 8 dp to pixels for the gap between rows; at density 2.75 this gives 22
                // px after rounding.
                val verticalSpacing = (8 * requireContext().resources.displayMetrics.density).roundToInt()
                addItemDecoration(PlanningItemDecoration(verticalSpacing))
            }
            swipeRefreshLayoutHome.setOnRefreshListener {
                viewModel.loadPlanningItem()
            }

            imgSorting.setOnClickListener { }
        }
    }

     override fun initData() {
        super.initData()

        viewModel.homeUiState.collectWithLifecycle(viewLifecycleOwner) { handleHomeUiState(it) }
        viewModel.homeUiEvent.collectWithLifecycle(viewLifecycleOwner) { handleHomeUiEvent(it) }

        viewModel.updateHomeText(HomeText(getString(R.string.budget_plan)))

        viewModel.loadPlanningItem()
    }

    private fun handleHomeUiState(state: HomeState) {
        // The swipe spinner follows the loading flag, so it stops only when the view model reports
        // that loading is done.
        binding.swipeRefreshLayoutHome.isRefreshing = state.isLoading

        // The banner shows only for short lists: with 4 items it is visible, and with 5 or more it
        // is gone.
        binding.adView.visibility = if (state.listPlanningComponents.size < 5) {
            View.VISIBLE
        } else {
            View.GONE
        }

        homeBinding.apply {
            // The search icon is hidden while the search bar is open, and the two swap back when
            // the bar closes.
            ivSearch.visibility = if (state.isSearchBarShown) View.GONE else View.VISIBLE
        }
        // Hands the list to the adapter, which updates the rows and includes the search-bar and
        // add callbacks wired at construction.
        homeAdapter.submitList(state.listPlanningComponents)
    }

    // 3: delete succeeded, 4: delete failed
    private fun handleHomeUiEvent(event: Int) {
        // Codes other than 3 and 4 return early, so they produce no toast.
        val message = when (event) {
            3 -> getString(R.string.delete_success)
            4 -> getString(R.string.delete_fail)
            else -> return
        }
        showToast(message)
    }

    companion object {

        fun newInstance(planningItem: PlanningItem) = PlanningFragment()
    }

    private fun dialogDelete(plan :PlanningItem) {
        val binding: DialogDeleteBinding =
            DialogDeleteBinding.inflate(LayoutInflater.from(context))
        val alertDialog = Dialog(requireContext())
        alertDialog.setContentView(binding.root)
        // The delete runs in the view model. Its outcome arrives later through homeUiEvent as 3 or
        // 4 and is shown by handleHomeUiEvent.
        binding.cvDelete.setOnClickListener {
            viewModel.deletePlanningItem(plan)
            alertDialog.dismiss()
        }
        binding.cvCancel.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }
}
