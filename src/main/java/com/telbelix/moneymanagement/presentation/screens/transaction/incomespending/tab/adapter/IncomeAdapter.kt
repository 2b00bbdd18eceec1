/*
 * Shows the income list: a calculator row, time rows, income details, a pinned income and ads, all
 * held as Any. getBindingViewType turns an item's class into a number, getBinding inflates the
 * matching binding, and onBind casts the item back and binds it. A single callback, onClickIncome,
 * serves both the pinned row and the detail rows.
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
import com.telbelix.moneymanagement.databinding.ItemTransactionTimeBinding
import com.telbelix.moneymanagement.databinding.LayoutItemEmptyBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeCalculatorBinding
import com.telbelix.moneymanagement.databinding.LayoutItemIncomeDetailBinding
import com.telbelix.moneymanagement.databinding.LayoutItemPinnedTransactionBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeCalculator
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeTime
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.PinnedIncome
import unnamed.PaddedListAdapter
import unnamed.bindNativeAd

/**
 * Rows are diffed with incomeDiffUtil, so an item counts as unchanged only when it is equal to the
 * old one.
 */
class IncomeAdapter(
    private val onClickIncome: (IncomeDetail) -> Unit,
) :
    PaddedListAdapter<Any, ViewBinding>(incomeDiffUtil) {
    /**
     * These numbers belong to this adapter alone and differ from AllTransactionAdapter's. For
     * example, TYPE_TIME is 1 here and 2 there.
     */
    companion object {
        /**
         * Placed on the calculator row's root so the row can be found by its tag.
         */
        const val TAG_TYPE_INCOME_CALCULATOR = "TAG_TYPE_INCOME_CALCULATOR"

        const val TYPE_INCOME_CALCULATOR = 0
        const val TYPE_TIME = 1
        const val TYPE_INCOME_DETAIL = 2
        const val TYPE_PINNED_INCOME = 3
        const val TYPE_EMPTY = -1
    }

    /**
     * Each binding is inflated without attaching to the parent. Unknown numbers, TYPE_EMPTY
     * included, get the empty layout.
     */
    override fun getBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            TYPE_INCOME_CALCULATOR -> LayoutItemIncomeCalculatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_TIME -> ItemTransactionTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_INCOME_DETAIL -> LayoutItemIncomeDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TYPE_PINNED_INCOME -> LayoutItemPinnedTransactionBinding.inflate(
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

            // 888 and 999 are the numbers that getBindingViewType gives to NativeAd and BannerAd
            // items.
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
     * Every cast depends on getBindingViewType having chosen the binding from the same item's
     * class. The pinned binding is reused here with a PinnedIncome rather than a
     * PinnedTransaction. The empty layout is not bound.
     */
    override fun onBind(viewBinding: ViewBinding, position: Int) {
        when (viewBinding) {
            is LayoutItemIncomeCalculatorBinding -> {
                val item = getItem(position) as IncomeCalculator
                viewBinding.bind(item)
                // The tag is applied after bind, on every bind, so a reused calculator view keeps
                // it.
                viewBinding.root.tag = TAG_TYPE_INCOME_CALCULATOR
            }

            is LayoutItemPinnedTransactionBinding -> {
                val item = getItem(position) as PinnedIncome
                viewBinding.bind(item, onClickIncome)
            }

            is LayoutItemIncomeDetailBinding -> {
                val item = getItem(position) as IncomeDetail
                viewBinding.bind(item, onClickIncome)
            }

            is ItemTransactionTimeBinding -> {
                val item = getItem(position) as IncomeTime
                viewBinding.bind(item)
            }

            is ItemNativeAdsNormalTypeBinding -> {
                val item = getItem(position) as NativeAd

                viewBinding.bindNativeAd(item)
            }

            is ItemAdBannerBinding -> {
                // Only the item's type is checked. The banner is filled by the request below.
                getItem(position) as BannerAd

                // Each bind builds and loads a fresh request.
                val adRequest = AdRequest.Builder().build()
                viewBinding.adView.loadAd(adRequest)
            }
        }
    }

    /**
     * An item of any unlisted class maps to TYPE_EMPTY.
     */
    override fun getBindingViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is IncomeCalculator -> TYPE_INCOME_CALCULATOR
            is PinnedIncome -> TYPE_PINNED_INCOME
            is IncomeDetail -> TYPE_INCOME_DETAIL
            is IncomeTime -> TYPE_TIME
            //Cases for ads
            is NativeAd -> 888
            is BannerAd -> 999
            else -> TYPE_EMPTY
        }
    }
}
