/*
 * Lets the user enter a planning item's name, budget, note, category and date, then passes all of
 * them as trimmed text to AddPlanningViewModel when the positive action is clicked. initView sets
 * up the inputs and sends date and category taps on to the view model. initData collects
 * allUiState to show the chosen category and collects uiEvent to show toasts, open the date picker
 * or navigate back. Results reach the screen only through those two flows.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.add

import android.os.SystemClock
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentAddPlanningItemBinding
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdmobAdsManager
import unnamed.MoneyTextWatcher
import unnamed.collectWithLifecycle
import unnamed.setCategoryIcon
import unnamed.showDatePicker

class AddPlanningFragment : BackActionBarFragment<FragmentAddPlanningItemBinding>() {
    private val viewModel by viewModel<AddPlanningViewModel>()
    private val admobAdsManager: AdmobAdsManager by inject()

    companion object {
        fun newInstance() = AddPlanningFragment()
    }

    override val hasTopBar: Boolean
        get() = false

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.title_add_planning))
        // The budget sent later is this field's displayed text after formatting, not a parsed
        // number.
        binding.edtGetCostPlanning.addTextChangedListener(
            MoneyTextWatcher(
                editText = binding.edtGetCostPlanning,
                groupSize = 3
            )
        )
        // Defaults to today. Whatever the picker callback writes here replaces it and is sent
        // unchanged as time.
        binding.txtShowPlanningTime.text = SimpleDateFormat("dd/MM/yyyy").format(Date())
        binding.viewSelectTime.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own last-click time, so the 500 ms throttle applies per
            // view. Starting at 0 lets the first click through.
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                // Ignore clicks repeated within 500 ms
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                lastTimeClicked = SystemClock.elapsedRealtime()
                // The picker opens only when uiEvent delivers HANDLE_DATE_PICKER.
                viewModel.handlePickDate()
            }
        })
        binding.cvChooseCategory.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                // Ignore clicks repeated within 500 ms
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                lastTimeClicked = SystemClock.elapsedRealtime()
                // A new menu is built on each accepted click and anchored to the tapped card.
                val popupMenu = PopupMenu(requireContext(), v)
                popupMenu.menuInflater.inflate(R.menu.menu_categories, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { item ->
                    viewModel.handlePickCategory(item.itemId)
                    true
                }
                popupMenu.show()
            }
        })
    }

    /**
     * Every call in this class keeps resetState true, so each toast also resets the action state.
     */
    private fun showResultToast(message: String, resetState: Boolean = true) {
        if (resetState) resetActionState()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun initData() {
        super.initData()
        viewModel.allUiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            binding.tvShowCategory.text = uiState.selectedMenuItem ?: getString(R.string.menu_cate_job)
            // When nothing is selected the icon is left as it is.
            if (uiState.selectedMenuItem != null) {
                setCategoryIcon(
                    requireContext(),
                    uiState.selectedMenuItem,
                    binding.imgGetChoiceCategory
                )
            }
        }

        viewModel.uiEvent.collectWithLifecycle(viewLifecycleOwner) { currentEvent ->
            when (currentEvent) {
                AddPlanningEvent.EMPTY_NAME -> {
                    showResultToast(getString(R.string.error_empty_name))
                }

                AddPlanningEvent.EMPTY_BUDGET -> {
                    showResultToast(getString(R.string.error_empty_budget))
                }

                AddPlanningEvent.ADD_FAIL -> {
                    showResultToast(getString(R.string.add_item_fail))
                }

                AddPlanningEvent.ADD_SUCCESS -> {
                    // The toast (which resets the action state) comes before closing the screen,
                    // while the fragment still has its context.
                    finishPositiveActionAnimation()
                    showResultToast(getString(R.string.add_item_successfully))
                    // If navigator is null, the screen stays open after the success toast.
                    navigator?.navigateBack()
                }

                AddPlanningEvent.HANDLE_DATE_PICKER -> {
                    // The picked text goes straight into the date label, which is what
                    // addPlanningItem later reads.
                    requireContext().showDatePicker("") {
                        binding.txtShowPlanningTime.text = it
                    }
                }
            }
        }
    }

    override val isShowActionButton: Boolean
        get() = true

    override fun onClickPositiveAction() {
        super.onClickPositiveAction()
        binding.run {
            // Values are read from the views at click time. The fragment does no validation;
            // outcomes arrive only as uiEvent codes.
            viewModel.addPlanningItem(
                name = edtGetNamePlanning.text.toString().trim(),
                budget = edtGetCostPlanning.text.toString().trim(),
                note = edtGetNotePlanning.text.toString().trim(),
                category = tvShowCategory.text.toString().trim(),
                time = txtShowPlanningTime.text.toString()
            )
        }
    }

}
