/*
 * Dialog that lists statistic dates in a three-column grid and returns the tapped date to the
 * parent fragment manager as a fragment result, then closes. The dates come from the
 * activity-scoped StatisticViewModel's UI state, so the dialog shows the same list as the screen
 * that opened it. Tapping the dialog's root also closes it without a result.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.datepopup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.telbelix.moneymanagement.databinding.DialogFragmentDateStatisticBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import com.telbelix.moneymanagement.presentation.screens.statistic.StatisticViewModel
import com.telbelix.moneymanagement.presentation.screens.statistic.model.StatisticIncomeSpendingDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.AdmobAdsManager
import unnamed.collectWithLifecycle

class DatePopupStatisticFragment :
    EzMoneyDialogFragment<DialogFragmentDateStatisticBinding>() {

    companion object {
        /**
         * Used both as the result request key and as the bundle key of the chosen date.
         */
        const val KEY_CLICK_STATISTIC_INCOME_SPENDING_DATE =
            "KEY_CLICK_STATISTIC_INCOME_SPENDING_DATE"
    }

    private val admobAdsManager: AdmobAdsManager by inject()

    /**
     * Scoped to the activity, so this dialog shares the statistic screen's instance and state.
     */
    private val statisticViewModel: StatisticViewModel by activityViewModel()

    /**
     * Built on first access in onViewCreated and kept for the fragment's lifetime.
     */
    private val adapter by lazy {
        DatePopupStatisticAdapter { onClickDate(it) }
    }

    /**
     * The result is set before dismiss so a listener on the parent manager gets it; bundleOf
     * throws unless the date is a type a Bundle can hold.
     */
    private fun onClickDate(statisticIncomeSpendingDate: StatisticIncomeSpendingDate) {
        parentFragmentManager.setFragmentResult(
            KEY_CLICK_STATISTIC_INCOME_SPENDING_DATE, bundleOf(
                KEY_CLICK_STATISTIC_INCOME_SPENDING_DATE to statisticIncomeSpendingDate
            )
        )
        dismiss()
    }

    override val options = Options(dimAmount = 0.5f)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvDateList.layoutManager = GridLayoutManager(context, 3)
        binding.rvDateList.adapter = adapter
        binding.root.setOnClickListener { dismiss() }

        val flow = statisticViewModel.statisticUIState
        // Each emitted state replaces the whole list, and collection is tied to the view's
        // lifecycle.
        flow.collectWithLifecycle(viewLifecycleOwner) {
            adapter.submitList(it.statisticIncomeSpendingDateList)
        }
    }
}
