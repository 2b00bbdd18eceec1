/*
 * Shows one mixed list of transaction rows and ads in which every item is a plain Any value.
 * getBindingViewType maps each item's class to a number, getBinding inflates the layout binding
 * for that number, and onBind casts the item back to the class that picked that binding before
 * binding it. The two constructor callbacks are shared by the pinned, income and spending rows, so
 * a tap on any of these rows reaches one handler for its kind.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.advertise.model.BannerAd
import com.telbelix.moneymanagement.databinding.ItemAdBannerBinding
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalTypeBinding
import com.telbelix.moneymanagement.databinding.ItemTransactionHeaderBinding
import com.telbelix.moneymanagement.databinding.ItemTransactionTimeBinding
import com.telbelix.moneymanagement.databinding.LayoutItemEmptyBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeDetailBinding
import com.telbelix.moneymanagement.databinding.LayoutItemPinnedTransactionBinding
import com.telbelix.moneymanagement.databinding.LayoutItemSpendingDetailBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.PinnedTransaction
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.TransactionHeader
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.models.TransactionTime
import unnamed.PaddedListAdapter
import unnamed.bindNativeAd

/**
 * List updates are compared with allTransactionDiffUtil, which treats two rows as the same only
 * when the items are equal.
 */
class AllTransactionAdapter(
    private val onClickIncomeDetail: (IncomeDetail) -> Unit,
    private val onClickSpendingDetail: (SpendingDetail) -> Unit,
) :
    PaddedListAdapter<Any, ViewBinding>(allTransactionDiffUtil) {
    /**
     * The TYPE_ numbers must stay distinct from each other and from 888 and 999, because
     * getBinding takes the first case that matches a number.
     */
    companion object {
        /**
         * Placed on the root view of each header row, so code that holds the view can recognise
         * the header by its tag.
         */
        const val TAG_TYPE_ALL_TRANSACTION_HEADER = "TAG_TYPE_ALL_TRANSACTION_HEADER"

        const val TYPE_HEADER = 0
        const val TYPE_PINNED_TRANSACTION = 1
        const val TYPE_TIME = 2
        const val TYPE_INCOME = 3
        const val TYPE_SPENDING = 4
        const val TYPE_EMPTY = -1
    }

    /**
     * Every case inflates with attachToRoot set to false and leaves attaching to the parent. Any
     * number without a case, TYPE_EMPTY included, falls through to the empty layout.
     */
    override fun getBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {

            TYPE_HEADER -> ItemTransactionHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_PINNED_TRANSACTION -> LayoutItemPinnedTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_TIME -> ItemTransactionTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_INCOME -> LayoutItemIncomeDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_SPENDING -> LayoutItemSpendingDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            //Ads type
            888 -> ItemNativeAdsNormalTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            // 888 above and 999 here pair with the NativeAd and BannerAd cases in
            // getBindingViewType.
            999 -> ItemAdBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            else -> LayoutItemEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    /**
     * Dispatches on the binding's class, not on the position's type. Each cast holds only while
     * the binding was inflated for that item's class; a mismatch throws ClassCastException. The
     * empty layout has no case and is left unbound.
     */
    override fun onBind(viewBinding: ViewBinding, position: Int) {
        when (viewBinding) {
            is ItemTransactionHeaderBinding -> {
                // Set on every bind, so a reused header view still carries the tag.
                viewBinding.root.tag = TAG_TYPE_ALL_TRANSACTION_HEADER
                val item = getItem(position) as TransactionHeader
                viewBinding.bind(item)
            }

            is LayoutItemPinnedTransactionBinding -> {
                val item = getItem(position) as PinnedTransaction
                // The pinned row receives both callbacks, while the income and spending rows
                // receive one each.
                viewBinding.bind(
                    pinnedTransaction = item,
                    onClickPinnedIncome = onClickIncomeDetail,
                    onClickPinnedSpending = onClickSpendingDetail
                )
            }

            is ItemTransactionTimeBinding -> {
                val item = getItem(position) as TransactionTime
                viewBinding.bind(item)
            }

            is LayoutItemIncomeDetailBinding -> {
                val item = getItem(position) as IncomeDetail
                viewBinding.bind(item, onClickIncomeDetail)
            }

            is LayoutItemSpendingDetailBinding -> {
                val item = getItem(position) as SpendingDetail
                viewBinding.bind(item, onClickSpendingDetail)
            }

            is ItemNativeAdsNormalTypeBinding -> {
                val item = getItem(position) as NativeAd

                viewBinding.bindNativeAd(item)
            }

            is ItemAdBannerBinding -> {
                // The cast only checks that the item is a BannerAd. Its value is discarded, and
                // the banner content comes from the request below.
                getItem(position) as BannerAd

                // A new request is built and loaded on every bind, so rebinding the same row
                // starts another load.
                val adRequest = AdRequest.Builder().build()
                viewBinding.adView.loadAd(adRequest)
            }
        }
    }

    /**
     * The first matching is check wins. Any item of an unlisted class maps to TYPE_EMPTY and is
     * shown with the empty layout.
     */
    override fun getBindingViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is TransactionHeader -> TYPE_HEADER
            is PinnedTransaction -> TYPE_PINNED_TRANSACTION
            is TransactionTime -> TYPE_TIME
            is IncomeDetail -> TYPE_INCOME
            is SpendingDetail -> TYPE_SPENDING
            //Cases for ads
            is NativeAd -> 888
            is BannerAd -> 999
            else -> TYPE_EMPTY
        }
    }
}
