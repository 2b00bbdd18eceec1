/*
 * Shows a dialog for entering one month's income goal, prefilled from the IncomeDate argument, and
 * passes the typed value to IncomeGoalDialogViewModel. initView fills the fields and wires the add
 * and cancel buttons. initData collects the view model's integer events: it shows a toast for an
 * empty input or a failed save, and on success sends a broadcast with the date id and the new
 * goal, then closes the dialog.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.incomegoal

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.DialogIncomeGoalBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BroadcastProvider
import unnamed.MoneyTextWatcher
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.setSafeClickListener
import unnamed.toCurrencyFormat

class IncomeGoalDialogFragment : EzMoneyDialogFragment<DialogIncomeGoalBinding>() {
  private val viewModel: IncomeGoalDialogViewModel by viewModel()
  private val broadcastProvider: BroadcastProvider by inject()
  /**
   * incomeDate is held as a fragment argument, so newInstance must set it before the dialog is
   * shown; initView and the success branch both read it.
   */
  private var incomeDate: IncomeDate by argument("incomeDate")

  override fun initView() {
    super.initView()
    with(binding) {
      tvIncomeDate.text = incomeDate.monthYear
      val incomeGoal = incomeDate.incomeGoal
      val isIncomeGoalEmpty = incomeGoal.isEmpty()
      edtIncomeGoal.apply {
        // A goal of "0" counts as no goal, so the field stays empty and shows only the hint. Any
        // other stored text is parsed as a Double before formatting, so it must hold a number.
        if (!isIncomeGoalEmpty && incomeGoal != "0") {
          setText(incomeGoal.toDouble().toCurrencyFormat())
        } else {
          hint = "15.000.000"
        }
        addTextChangedListener(MoneyTextWatcher(this, 3))
      }
      cvAdd.setSafeClickListener {
        // Sends the trimmed text with its separators still in it; the view model removes commas
        // and answers an empty value with event 1.
        viewModel.setIncomeGoal(incomeDate, edtIncomeGoal.text.toString().trim())
      }
      tvCancel.setSafeClickListener {
        dismiss()
      }
    }
  }

  override val options = Options(true, true, 0.7f, true, false)

  override fun initData() {
    super.initData()
    viewModel.dialogIncomeGoalUiEvent.collectWithLifecycle(viewLifecycleOwner) {
      when (it) {
        // Income goal input is empty
        1 -> {
          showToast(getString(R.string.fulfill_income_goal))
        }

        // Saving the income goal failed
        2 -> {
          showToast(getString(R.string.set_income_goal_fail))
        }

        // Saving the income goal succeeded
        3 -> {
          // The saved value is read back from the field, not from the event: "15,000,000" loses
          // its commas and becomes 15000000. Text that does not parse as an Int, including values
          // beyond Int range, is broadcast as 0.
          val newIncomeGoal = binding.edtIncomeGoal.text.toString().trim().replace(",", "").toIntOrNull() ?: 0
          broadcastProvider.sendBroadcast(
            ACTION_SET_INCOME_GOAL_SUCCESS,
            DATA_UPDATED_INCOME_TIME_ID to incomeDate.id,
            DATA_NEW_INCOME_GOAL to newIncomeGoal
          )
          dismiss()
        }

        else -> Unit
      }
    }
  }

  companion object {
    const val ACTION_SET_INCOME_GOAL_SUCCESS = "ACTION_SET_INCOME_GOAL_SUCCESS"
    const val DATA_NEW_INCOME_GOAL = "DATA_NEW_INCOME_GOAL"
    const val DATA_UPDATED_INCOME_TIME_ID = "DATA_UPDATED_INCOME_TIME_ID"

    /**
     * Use this to create the dialog so that the incomeDate argument is set.
     */
    fun newInstance(incomeDate: IncomeDate): IncomeGoalDialogFragment = IncomeGoalDialogFragment().apply {
      this.incomeDate = incomeDate
    }
  }
}
