package com.telbelix.moneymanagement.presentation.screens.transactioninapp

import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentTransactionInappBinding
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.collectWithLifecycle

class TransactionInAppFragment :
    BackActionBarFragment<FragmentTransactionInappBinding>() {

    private val viewModel: TransactionInAppViewModel by viewModel()

    /**
     * Product ids come from a string resource, read lazily because resources need an attached
     * context.
     */
    private val consumableProductArrays: List<String> by lazy {
        resources.getStringArray(R.array.google_billing_consumable_product_list).toList()
    }

    override fun initView() {

        setTitle(getString(R.string.title_premium))

        binding.srlTransactionInapp.setOnRefreshListener {
            viewModel.loadConsumableProducts(
                consumableProductArrays
            )
        }

    }

    override fun initData() {
        viewModel.inAppTransactionUIState.collectWithLifecycle(viewLifecycleOwner) {
            // Only the state stops the spinner; the refresh listener never clears it itself.
            binding.srlTransactionInapp.isRefreshing = it.isLoading
        }

        viewModel.inAppTransactionEvent.collectWithLifecycle(viewLifecycleOwner) {
            // Events are currently ignored on this screen
        }

        // Loads on every view creation; pull-to-refresh repeats the same request.
        viewModel.loadConsumableProducts(consumableProductArrays)
    }

    companion object {
        fun newInstance() = TransactionInAppFragment()
    }
}
