/*
 * Shows the user's planning items, or their income and spending entries, in one list chosen by the
 * searchType argument. newInstance stores the type. That same value picks the adapter and is
 * handed to SearchViewModel as a Koin parameter. initView attaches the adapter first, then
 * initData subscribes to searchItemList and starts the load, so every list the view model
 * publishes goes straight to submitList.
 */
package com.telbelix.moneymanagement.presentation.screens.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.telbelix.moneymanagement.databinding.FragmentSearchBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter.AllTransactionAdapter
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.PlanningAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AdmobAdsManager
import unnamed.BindingFragment
import unnamed.argument
import unnamed.collectWithLifecycle

class SearchFragment : BindingFragment<FragmentSearchBinding>() {

    /**
     * Must be set before viewModel or searchAdapter is first read, because both read it once when
     * they are created.
     */
    private var searchType: Int by argument("searchType")
    private val admobAdsManager: AdmobAdsManager by inject()
    private val viewModel: SearchViewModel by viewModel { parametersOf(searchType) }

    /** The rows of the list screen the items come from; a tap on a row does nothing here. */
    private val searchAdapter: ListAdapter<Any, *> by lazy {
        // Only id 1 gets PlanningAdapter; any other value, including an unknown id, falls back to
        // AllTransactionAdapter, mirroring the else branch in SearchViewModel.
        if (searchType == SearchTypeDefinition.PlanningItem.searchId) PlanningAdapter({}, {}, {})
        else AllTransactionAdapter({}, {})
    }

    companion object {
        fun newInstance(searchType: Int): SearchFragment {
            return SearchFragment().apply {
                this.searchType = searchType
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.rvSearch.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearch.adapter = searchAdapter
    }

    override fun initData() {
        super.initData()
        // The subscription is tied to the view lifecycle, so a recreated view subscribes again and
        // gets the latest list.
        viewModel.searchItemList.collectWithLifecycle(viewLifecycleOwner) { searchAdapter.submitList(it) }
        // Each initData call issues a fresh one-time read.
        viewModel.loadSearchData()
    }
}
