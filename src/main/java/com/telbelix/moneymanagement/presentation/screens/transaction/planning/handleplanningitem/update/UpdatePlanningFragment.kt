/*
 * Lets the user edit an existing planning item and save it through UpdatePlanningViewModel.
 * initView fills the fields from planningItem, formats the cost with thousands separators, and
 * sends category and date clicks to the view model. initData collects two flows tied to the view
 * lifecycle: UI state refreshes the category label and icon, and UpdatePlanningEvent codes show
 * toasts, open the date picker or navigate back. The positive action sends the field values to
 * updatePlanningItem, and the result comes back as one of those events. newInstance sets
 * planningItem, and initView, initData and onClickPositiveAction all read it.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update

import android.view.MenuInflater
import android.widget.PopupMenu
import android.widget.Toast
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentUpdatePlanningItemBinding
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningEvent.EMPTY_BUDGET
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningEvent.EMPTY_NAME
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningEvent.HANDLE_DATE_PICKER
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningEvent.UPDATE_FAIL
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningEvent.UPDATE_SUCCESS
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.PlanningItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import unnamed.AdmobAdsManager
import unnamed.MoneyTextWatcher
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.setCategoryIcon
import unnamed.setSafeClickListener
import unnamed.showDatePicker

class UpdatePlanningFragment : BackActionBarFragment<FragmentUpdatePlanningItemBinding>() {
    /**
     * Backed by the "PlanningItem" argument key; the setter is used only by newInstance.
     */
    private var planningItem: PlanningItem by argument("PlanningItem")
    private val admobAdsManager: AdmobAdsManager by inject()
    private val viewModel: UpdatePlanningViewModel by viewModel()

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.title_update_planning))

        binding.apply {
            // 1. Pre-fill data
            edtGetNamePlanning.setText(planningItem.name)
            edtGetNotePlanning.setText(planningItem.note)
            tvShowCategory.text = planningItem.category
            txtShowPlanningTime.text = planningItem.time

            // 2. Load category icon
            setCategoryIcon(requireContext(), planningItem.category, imgGetChoiceCategory)

            // 3. Format & add MoneyTextWatcher
            val formattedCost = if (planningItem.cost.contains(",")) {
                planningItem.cost
            } else {
                val cost = planningItem.cost.toDouble()
                try {
                    (NumberFormat.getInstance(Locale.US) as DecimalFormat)
                        .apply { applyPattern("#,###,###,###") }
                        .format(cost)
                } catch (e: Exception) { "0" }
            }
            edtGetCostPlanning.apply {
                setText(formattedCost)
                // The watcher is added after setText, so the pre-filled value is not passed
                // through it; only later edits are.
                addTextChangedListener(MoneyTextWatcher(this, 3))
            }
        }

        // 4. Chọn category (PopupMenu)
        binding.cvChooseCategory.setSafeClickListener { v ->
            val popupMenu = PopupMenu(requireContext(), v)
            val inflater: MenuInflater = popupMenu.menuInflater
            inflater.inflate(R.menu.menu_categories, popupMenu.menu)
            // Returning true consumes the click; the chosen item id goes to the view model, and
            // the label changes only when allUiState later carries a selectedMenuItem.
            popupMenu.setOnMenuItemClickListener { item ->
                viewModel.handlePickCategory(item.itemId)
                true
            }
            popupMenu.show()
        }

        // 5. Chọn ngày (DatePicker dialog)
        binding.viewSelectTime.setSafeClickListener {
            // The dialog itself opens in the HANDLE_DATE_PICKER branch of the event collector, not
            // here.
            viewModel.handlePickDate()
        }
    }

    override val hasTopBar: Boolean = false
    override val isShowActionButton: Boolean = true

    override fun initData() {
        super.initData()

        // observe selectedMenuItem để update icon
        viewModel.allUiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.apply {
                // While no category has been picked, the label falls back to the item's original
                // category.
                tvShowCategory.setText(
                    state.selectedMenuItem ?: planningItem.category
                )

                // The icon is only replaced after a pick; until then it keeps the one initView
                // set.
                state.selectedMenuItem?.let { category ->
                    setCategoryIcon(requireContext(), category, imgGetChoiceCategory)
                }
            }
        }

        viewModel.uiEvent.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                EMPTY_NAME -> showResultToast(getString(R.string.error_empty_name))
                EMPTY_BUDGET -> showResultToast(getString(R.string.error_empty_budget))
                UPDATE_FAIL -> showResultToast(getString(R.string.update_item_fail))
                // Success passes false to showResultToast so the action state is not reset after
                // the update; the toast comes before closing the screen, while it has its context.
                UPDATE_SUCCESS -> {
                    finishPositiveActionAnimation()
                    showResultToast(getString(R.string.update_item_successfully), false)
                    navigator?.navigateBack()
                }
                HANDLE_DATE_PICKER -> {
                    // The chosen date goes straight into the time label, which
                    // onClickPositiveAction reads back as the new time.
                    requireContext().showDatePicker("") { selectedDate ->
                        binding.txtShowPlanningTime.setText(selectedDate)
                    }
                }
            }
        }
    }

    override fun onClickPositiveAction() {
        super.onClickPositiveAction()

        binding.apply {
            // Category and time are read from their labels, so they hold either the original
            // values or the last picks; time is the only value sent without trimming.
            viewModel.updatePlanningItem(
                planningId = planningItem.id,
                name = edtGetNamePlanning.text.toString().trim(),
                budget = edtGetCostPlanning.text.toString().trim(),
                note = edtGetNotePlanning.text.toString().trim(),
                category = tvShowCategory.text.toString().trim(),
                time = txtShowPlanningTime.text.toString()
            )
        }
    }

    /**
     * Error events use the default true and reset the action state so the user can submit again.
     */
    private fun showResultToast(message: String?, loadFailInterstitialAd: Boolean = true) {
        if (loadFailInterstitialAd) resetActionState()
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        /**
         * Builds the fragment with the item to edit already stored as its argument.
         */
        fun newInstance(planningItem: PlanningItem): UpdatePlanningFragment {
            return UpdatePlanningFragment().apply {
                this.planningItem = planningItem
            }
        }
    }
}
