/*
 * Shows a mixed list of spending rows and ads, choosing a layout for each item from its runtime
 * class. getBindingViewType turns the item at a position into a view type code, getBinding
 * inflates the binding for that code, and onBind casts the same item back to its model and binds
 * it. All three mappings must agree, or the cast in onBind fails at runtime. An item of any other
 * class gets the empty layout.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.advertise.model.BannerAd
import com.telbelix.moneymanagement.databinding.ItemAdBannerBinding
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalTypeBinding
import com.telbelix.moneymanagement.databinding.ItemTransactionTimeBinding
import com.telbelix.moneymanagement.databinding.LayoutItemEmptyBinding
import com.telbelix.moneymanagement.databinding.LayoutItemPinnedTransactionBinding
import com.telbelix.moneymanagement.databinding.LayoutItemSpendingCalculatorBinding
import com.telbelix.moneymanagement.databinding.LayoutItemSpendingDetailBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.PinnedSpending
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingCalculator
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingTime
import com.google.android.gms.ads.AdRequest
import unnamed.ItemDiffCallback
import unnamed.PaddedListAdapter
import unnamed.bindNativeAd

/**
 * Both checks use equals. An item whose fields change counts as a different item, not the same
 * item with new contents.
 */
val spendingDiffUtil: ItemDiffCallback<Any> = object : ItemDiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    @SuppressLint
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    // Returns the constant true as the payload, whatever the two items are.
    override fun getChangePayload(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}

/**
 * The one click callback is shared by the detail rows and the pinned rows, so both hand a
 * SpendingDetail-typed item to the same handler.
 */
class SpendingAdapter(
    private val onClickSpendingDetail: (item: SpendingDetail) -> Unit
) : PaddedListAdapter<Any, ViewBinding>(spendingDiffUtil) {

    /**
     * The ad rows use the literal codes 888 and 999, which are kept outside these constants.
     */
    companion object {
        const val TYPE_EMPTY = -1
        const val TYPE_SPENDING_CALCULATOR = 0
        const val TYPE_TIME = 1
        const val TYPE_SPENDING_DETAIL = 2
        const val TYPE_PINNED_SPENDING = 3
        const val TAG_TYPE_SPENDING_CALCULATOR = "TAG_TYPE_SPENDING_CALCULATOR"
    }

    /**
     * Each layout is inflated with attachToRoot false, so the list's parent view attaches it. For
     * example, viewType 2 gives the spending detail layout. Any code not listed, including
     * TYPE_EMPTY (-1), falls through to the empty layout.
     */
    override fun getBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            TYPE_SPENDING_CALCULATOR -> LayoutItemSpendingCalculatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TYPE_TIME -> ItemTransactionTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TYPE_SPENDING_DETAIL -> LayoutItemSpendingDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TYPE_PINNED_SPENDING -> LayoutItemPinnedTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Native ad item
            888 -> ItemNativeAdsNormalTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Banner ad item
            999 -> ItemAdBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            else -> LayoutItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    /**
     * Dispatches on the binding's class rather than on the view type. An empty-layout binding
     * matches no branch, so nothing is bound for it.
     */
    override fun onBind(binding: ViewBinding, position: Int) {
        when (binding) {
            is LayoutItemSpendingCalculatorBinding -> {
                binding.bind(getItem(position) as SpendingCalculator)
                // The calculator row's root view is tagged again on every bind, so a recycled view
                // carries the tag too.
                binding.root.tag = TAG_TYPE_SPENDING_CALCULATOR
            }
            is ItemTransactionTimeBinding -> binding.bind(getItem(position) as SpendingTime)
            is LayoutItemSpendingDetailBinding -> binding.bind(
                getItem(position) as SpendingDetail,
                onClickSpendingDetail
            )
            is LayoutItemPinnedTransactionBinding -> binding.bind(
                getItem(position) as PinnedSpending,
                onClickSpendingDetail
            )
            is ItemNativeAdsNormalTypeBinding -> binding.bindNativeAd(getItem(position) as NativeAd)
            is ItemAdBannerBinding -> {
                // Every bind, including the rebind of a recycled view, starts a new banner load
                // with a fresh request.
                val budgetIteration = getItem(position) as BannerAd
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            }
        }
    }

    /**
     * The first matching branch wins. Here PinnedSpending is tested before SpendingDetail, so an
     * item matching both gets the pinned layout. A NativeAd item gives 888, which getBinding turns
     * into the native ad layout.
     */
    override fun getBindingViewType(position: Int): Int {
        return when (getItem(position)) {
            is SpendingCalculator -> TYPE_SPENDING_CALCULATOR
            is PinnedSpending -> TYPE_PINNED_SPENDING
            is SpendingDetail -> TYPE_SPENDING_DETAIL
            is SpendingTime -> TYPE_TIME
            is NativeAd -> 888
            is com.telbelix.moneymanagement.advertise.model.BannerAd -> 999
            else -> TYPE_EMPTY
        }
    }
}
