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
import unnamed.AdsManager
import unnamed.MoneyTextWatcher
import unnamed.collectLatestWithLifecycle
import unnamed.collectWithLifecycle
import unnamed.lockNavigator
import unnamed.setCategoryIcon
import unnamed.showDatePicker

class AddPlanningFragment : BackActionBarFragment<FragmentAddPlanningItemBinding>() {
    private val viewModel by viewModel<AddPlanningViewModel>()
    private val admobAdsManager: AdsManager by inject()

    companion object {
        fun newInstance() = AddPlanningFragment()
    }

    override val hasTopBar: Boolean
        get() = false

    override fun initView() {
        super.initView()
        title = getString(R.string.title_add_planning)
        binding.edtGetCostPlanning.addTextChangedListener(
            MoneyTextWatcher(
                editText = binding.edtGetCostPlanning
            )
        )
        // This label is what gets submitted as timePlanning, so it starts at today's date in
        // dd/MM/yyyy.
        binding.txtShowPlanningTime.text = SimpleDateFormat("dd/MM/yyyy").format(Date())
        binding.viewSelectTime.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the date and category buttons are
            // debounced separately.
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                // Ignore clicks repeated within 500 ms
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                // Only accepted clicks update the timestamp. Taps at 0, 400 and 800 ms run at 0
                // and 800, because 800 - 0 is at least 500.
                lastTimeClicked = SystemClock.elapsedRealtime()
                viewModel.handlePickDate()
            }
        })
        binding.cvChooseCategory.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                // Ignore clicks repeated within 500 ms
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                lastTimeClicked = SystemClock.elapsedRealtime()
                val popupMenu = PopupMenu(requireContext(), v)
                popupMenu.menuInflater.inflate(R.menu.menu_categories, popupMenu.menu)
                // Returning true marks the menu click as handled.
                popupMenu.setOnMenuItemClickListener { item ->
                    viewModel.handlePickCategory(item.itemId)
                    true
                }
                popupMenu.show()
            }
        })
    }

    /**
     * By default this resets the positive action state, so the user can submit again after an
     * error.
     */
    private fun showToast(message: String, resetState: Boolean = true) {
        if (resetState) resetActionState()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun initData() {
        super.initData()
        collectLatestWithLifecycle(viewModel.allUiState, viewLifecycleOwner) { uiState ->
            binding.tvShowCategory.text = uiState.selectedMenuItem ?: getString(R.string.menu_cate_job)
            if (uiState.selectedMenuItem != null) {
                setCategoryIcon(
                    requireContext(),
                    uiState.selectedMenuItem,
                    binding.imgGetChoiceCategory
                )
            }
        }

        collectWithLifecycle(viewModel.uiEvent, viewLifecycleOwner) { currentEvent ->
            when (currentEvent) {
                AddPlanningEvent.EMPTY_NAME -> {
                    showToast(getString(R.string.error_empty_name))
                }

                AddPlanningEvent.EMPTY_BUDGET -> {
                    showToast(getString(R.string.error_empty_budget))
                }

                AddPlanningEvent.ADD_FAIL -> {
                    showToast(getString(R.string.add_item_fail))
                }

                AddPlanningEvent.ADD_SUCCESS -> {
                    // The navigator is locked before the toast, and showToast then resets the
                    // action state.
                    finishPositiveActionAnimation()
                    navigator?.lockNavigator()
                    showToast(getString(R.string.add_item_successfully))
                }

                AddPlanningEvent.HANDLE_DATE_PICKER -> {
                    // The picked date replaces the label, and onClickPositiveAction submits that
                    // text.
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
        // Every field except the date label is trimmed, and the category comes from the displayed
        // label text.
        binding.run {
            viewModel.addPlanningItem(
                namePlanning = edtGetNamePlanning.text.toString().trim(),
                budget = edtGetCostPlanning.text.toString().trim(),
                notePlanning = edtGetNotePlanning.text.toString().trim(),
                category = tvShowCategory.text.toString().trim(),
                timePlanning = txtShowPlanningTime.text.toString()
            )
        }
    }

}
