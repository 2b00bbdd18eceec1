/*
 * Shows a popup grid of dates and hands the one the user taps back to the parent fragment. The
 * dates come from the activity-scoped TransactionPagerViewModel, and each new list is shown in the
 * adapter. A tap on a date sends that IncomeDate as a fragment result under KEY_CLICK_INCOME_DATE
 * and closes the popup. A tap on the root view also closes it. Build instances through newInstance
 * so that both arguments are set before the dialog is shown.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.datepopup

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.telbelix.moneymanagement.databinding.DialogFragmentDateBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import unnamed.AdmobAdsManager
import unnamed.argument
import unnamed.collectWithLifecycle

class DatePopupDialogFragment : EzMoneyDialogFragment<DialogFragmentDateBinding>(){
    /**
     * Both values are assigned only in newInstance and are read back through the argument delegate
     * under these keys.
     */
    private var currentSelectedDate by argument<String>("currentSelectedDate")
    private var currentSelectedDateIndex by argument<Int>("currentSelectedDateIndex")
    /**
     * Scoped to the host activity, so the popup sees the same date list as the pager that opened
     * it.
     */
    private val transactionPagerViewModel: TransactionPagerViewModel by activityViewModel()
    private val admobAdsManager: AdmobAdsManager by inject()


    /**
     * Built once per fragment instance, and its click callback goes straight to onClickDate.
     */
    private val adapter: DatePopupAdapter by lazy {
        DatePopupAdapter(
            onClickDate = { incomeDate ->
                onClickDate(incomeDate)
            }
        )
    }

    override val options: Options
        get() = Options(
            true,
            true,
            0.7f,
            false,
            false
        )

    /**
     * The result key and the bundle key are the same constant, so a listener on
     * parentFragmentManager for KEY_CLICK_INCOME_DATE reads the IncomeDate under that key.
     */
    private fun onClickDate(incomeDate: IncomeDate){
        val bundle = bundleOf(KEY_CLICK_INCOME_DATE to incomeDate)
        parentFragmentManager.setFragmentResult(KEY_CLICK_INCOME_DATE, bundle)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Lays the dates out in three columns.
            rvDateList.layoutManager = GridLayoutManager(context, 3)
            rvDateList.adapter = adapter
            adapter.setCurrentSelectedDate(currentSelectedDate)
        }

        binding.root.setOnClickListener(object : View.OnClickListener {
            // mis-clicking prevention, using threshold of 500 ms
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                // With taps at 1000 ms and 1300 ms, the gap is 300, so the second tap is ignored.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                dismiss()
            }
        })
        val pagerState = transactionPagerViewModel.transactionDateListState

        // Every emission of the pager's dates fills the list and scrolls it back to the index given
        // at creation, so the selected date is brought into view again whenever the dates change.
        pagerState.collectWithLifecycle(viewLifecycleOwner) {
            adapter.submitList(it)
            binding.rvDateList.scrollToPosition(currentSelectedDateIndex)
        }
    }

    companion object{
        fun newInstance(currentSelectedDate: String, currentSelectedDateIndex: Int): DatePopupDialogFragment {
            val datePopupDialogFragment = DatePopupDialogFragment().apply {
                this.currentSelectedDate = currentSelectedDate
                this.currentSelectedDateIndex = currentSelectedDateIndex
            }

            return datePopupDialogFragment
        }

        /**
         * The string differs from the constant's name, so result listeners must use this constant.
         */
        const val KEY_CLICK_INCOME_DATE = "KEY_INCOME_DATE"
    }
}
