/*
 * A full-screen, transparent, dimmed dialog that edits either an amount or a note, chosen by
 * transactionType and prefilled from passedData. Tapping the backdrop view just dismisses it.
 * Tapping save bundles the trimmed text together with its type, sends it through navigator's
 * setFragmentResult under REQUEST_TRANSACTION_HANDLER_DIALOG_DATA, then dismisses. Both click
 * listeners ignore repeat taps that come within 500 ms.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.handle

import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentBudgetBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import org.koin.android.ext.android.inject
import unnamed.AdmobAdsManager
import unnamed.MoneyTextWatcher
import unnamed.argument
import unnamed.navigator

class BudgetDialogFragment: EzMoneyDialogFragment<FragmentBudgetBinding>() {

    /**
     * Expected to be HANDLE_INPUT_MONEY or HANDLE_INPUT_DESCRIPTION. Any other value leaves the
     * title and input visibility at their layout defaults, and save then reports the result as a
     * description.
     */
    private var transactionType by argument<Int>("transactionType")
    /**
     * Cast to String in initView for both types, so callers must pass a String or the cast throws.
     */
    private var passedData by argument<Any>("passedData")

    private val admobAdsManager: AdmobAdsManager by inject()

    override fun initView() {
        super.initView()
        binding.view.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so debouncing the backdrop does not block a
            // quick tap on save, and the reverse.
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                // Ignore clicks that follow the previous one within 500 ms
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                lastTimeClicked = SystemClock.elapsedRealtime()
                this@BudgetDialogFragment.dismiss()
            }
        })

        // The watcher is attached before the setText calls below, so a prefilled amount also
        // passes through it.
        binding.budgetInput.addTextChangedListener(MoneyTextWatcher(binding.budgetInput, 3))

        when(transactionType) {
            HANDLE_INPUT_MONEY -> {
                binding.titleHeader.text = requireContext().getString(R.string.budget)
                binding.budgetInput.visibility = View.VISIBLE
                binding.descriptionInput.visibility = View.GONE
                binding.budgetInput.setText(passedData as String)
            }
            HANDLE_INPUT_DESCRIPTION -> {
                binding.titleHeader.text = requireContext().getString(R.string.note)
                binding.descriptionInput.visibility = View.VISIBLE
                binding.budgetInput.visibility = View.GONE
                binding.descriptionInput.setText(passedData as String)
            }
        }

        binding.saveCard.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                // Ignore clicks that follow the previous one within 500 ms
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                lastTimeClicked = SystemClock.elapsedRealtime()
                // When navigator is null, no result is delivered, but the dialog still dismisses.
                navigator?.apply {
                    // Only one of BUDGET_DATA or DESCRIPTION_DATA is put in the bundle; DATA_TYPE
                    // tells the receiver which key to read.
                    val bundle = if (transactionType == HANDLE_INPUT_MONEY) {
                        bundleOf(
                            DATA_TYPE to HANDLE_INPUT_MONEY,
                            BUDGET_DATA to binding.budgetInput.text.toString().trim()
                        )
                    } else {
                        bundleOf(
                            DATA_TYPE to HANDLE_INPUT_DESCRIPTION,
                            DESCRIPTION_DATA to binding.descriptionInput.text.toString().trim())
                    }
                    setFragmentResult(bundle, REQUEST_TRANSACTION_HANDLER_DIALOG_DATA)
                }
                this@BudgetDialogFragment.dismiss()
            }
        })
    }

    companion object {
        const val HANDLE_INPUT_MONEY = 0
        const val HANDLE_INPUT_DESCRIPTION = 1
        const val REQUEST_TRANSACTION_HANDLER_DIALOG_DATA = "REQUEST_TRANSACTION_HANDLER_DIALOG_DATA"
        const val DATA_TYPE = "DATA_TYPE"
        const val BUDGET_DATA = "BUDGET_DATA"
        const val DESCRIPTION_DATA = "DESCRIPTION_DATA"

        fun newInstance(transactionType: Int, passedData: Any): BudgetDialogFragment {
            return BudgetDialogFragment().apply {
                this.transactionType = transactionType
                this.passedData = passedData
            }
        }
    }

    override val options = Options(fullScreen = true, transparent = true, dimAmount = 0.7f)
}
