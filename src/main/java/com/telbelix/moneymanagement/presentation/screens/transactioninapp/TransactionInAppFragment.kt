/*
 * Shows consumable in-app products in a pull-to-refresh list and starts purchases for them.
 * Product ids come from a string-array resource. They are loaded once in initData and again on
 * each swipe. Every state update sets the refresh spinner and the adapter list. A tapped row calls
 * the view model's startPurchase, and an ExecuteTransaction event makes the fragment launch the
 * billing flow through the host activity.
 */
package com.telbelix.moneymanagement.presentation.screens.transactioninapp

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentTransactionInappBinding
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.collectWithLifecycle

class TransactionInAppFragment :
    BackActionBarFragment<FragmentTransactionInappBinding>() {

    private val viewModel: TransactionInAppViewModel by viewModel()

    private val adapter by lazy { InAppProductAdapter(viewModel::startPurchase) }

    private val consumableProductArrays: List<String> by lazy {
        resources.getStringArray(R.array.google_billing_consumable_product_list).toList()
    }

    override fun initView() {

        setTitle(getString(R.string.title_premium))
        binding.root.findViewById<RecyclerView>(R.id.rv_transaction_inapp).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is required because inside apply a bare adapter would name the
            // RecyclerView's own property and assign it to itself.
            adapter = this@TransactionInAppFragment.adapter
        }

        binding.srlTransactionInapp.setOnRefreshListener {
            viewModel.loadConsumableProducts(
                consumableProductArrays
            )
        }

    }

    override fun initData() {
        viewModel.inAppTransactionUIState.collectWithLifecycle(viewLifecycleOwner) {
            // Because isLoading defaults to true, the spinner shows until the view model reports
            // otherwise.
            binding.srlTransactionInapp.isRefreshing = it.isLoading
            adapter.submitList(it.consumableProductList)
        }

        viewModel.inAppTransactionEvent.collectWithLifecycle(viewLifecycleOwner) {
            // The billing flow reports its outcome to the view model's purchase listener.
            if (it is InAppTransactionViewModelEvent.ExecuteTransaction) viewLifecycleOwner.lifecycleScope.launch {
                // The cast assumes MainActivity hosts this fragment, since it owns the billing
                // client manager; any other host throws ClassCastException.
                val activity = requireActivity() as MainActivity
                activity.billingClientManager.launchPurchaseFlow(BillingClient.ProductType.INAPP, activity, it.productId)
            }
        }

        viewModel.loadConsumableProducts(consumableProductArrays)
    }

    companion object {
        fun newInstance() = TransactionInAppFragment()
    }
}
