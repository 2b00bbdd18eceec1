/*
 * Feeds the home screen's list, where one adapter shows mixed rows: a top summary, section titles,
 * a chart, recent spending and income entries, a premium banner, and native and banner ads.
 * getBindingViewType turns the item's class into a view type number. getBinding inflates the
 * matching view binding for that number. onBind then switches on the binding's class and casts the
 * item to bind it. User actions are not handled here; each row's bind function receives the
 * constructor callback for its kind, and items are compared by homeDiffUtil.
 */
package com.telbelix.moneymanagement.presentation.screens.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.advertise.model.BannerAd
import com.telbelix.moneymanagement.databinding.ItemAdBannerBinding
import com.telbelix.moneymanagement.databinding.ItemHomeChartBinding
import com.telbelix.moneymanagement.databinding.ItemHomeRecentIncomeSpendingBinding
import com.telbelix.moneymanagement.databinding.ItemHomeTitleBinding
import com.telbelix.moneymanagement.databinding.ItemHomeTopBinding
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalTypeBinding
import com.telbelix.moneymanagement.databinding.LayoutBannerUpdateAccountBinding
import com.telbelix.moneymanagement.presentation.screens.home.models.ChartWith3TopData
import com.telbelix.moneymanagement.presentation.screens.home.models.LatestIncome
import com.telbelix.moneymanagement.presentation.screens.home.models.LatestSpending
import com.telbelix.moneymanagement.presentation.screens.home.models.Premium
import com.telbelix.moneymanagement.presentation.screens.home.models.Title
import com.telbelix.moneymanagement.presentation.screens.home.models.TopHome
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import unnamed.bindNativeAd
import unnamed.PaddedListAdapter

/**
 * The callbacks are only passed through. The top row gets onChangeTotalBalanceStatus and
 * onCuriousClick, and titles get onSubTitleClick. The chart gets the two top-item callbacks,
 * recent rows get onClickSpending or onClickIncome, and the premium banner gets onBuyPremiumClick.
 */
class HomeAdapter(
    private val onChangeTotalBalanceStatus: (Boolean) -> Unit,
    private val onCuriousClick: (View) -> Unit,
    private val onSubTitleClick: (id: Int) -> Unit,
    private val onBuyPremiumClick: () -> Unit,
    private val onClickSpending: (SpendingDetail) -> Unit,
    private val onClickIncome: (IncomeDetail) -> Unit,
    private val onClickTopSpending: (SpendingDetail) -> Unit,
    private val onClickTopIncome: (IncomeDetail) -> Unit,
) : PaddedListAdapter<Any, ViewBinding>(homeDiffUtil) {
    override fun getBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            // Types 3 and 4 inflate the same layout, so RecyclerView keeps their views in separate
            // pools but binds both with one binding class.
            TYPE_RECENT_SPENDING ->
                ItemHomeRecentIncomeSpendingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

            TYPE_RECENT_INCOME ->
                ItemHomeRecentIncomeSpendingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

            TYPE_CHART_WITH_3TOP_DATA -> ItemHomeChartBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            TYPE_TITLE -> ItemHomeTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            TYPE_TOP_HOME -> ItemHomeTopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            TYPE_BUY_PREMIUM -> LayoutBannerUpdateAccountBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            // native ad item
            888 -> ItemNativeAdsNormalTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            // banner ad item
            999 -> ItemAdBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            else -> ItemHomeTopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
    }

    override fun onBind(binding: ViewBinding, position: Int) {
        // The item is read once here because the recent-row branch below must tell LatestSpending
        // from LatestIncome, which share ItemHomeRecentIncomeSpendingBinding.
        val item = getItem(position - 0)
        // Dispatch follows the binding's class, not the view type. A binding not listed here, or a
        // recent row holding neither LatestSpending nor LatestIncome, is left unbound.
        when (binding) {
            is ItemHomeTopBinding -> binding.bind(
                getItem(position - 0) as TopHome,
                onChangeTotalBalanceStatus = onChangeTotalBalanceStatus,
                onCuriousClick = onCuriousClick,
            )

            is ItemHomeTitleBinding -> binding.bind(
                getItem(position - 0) as Title,
                onSubTitleClick = onSubTitleClick
            )

            is ItemHomeChartBinding -> binding.bind(
                getItem(position - 0) as ChartWith3TopData, onClickTopSpending, onClickTopIncome
            )

            is ItemHomeRecentIncomeSpendingBinding -> when (item) {
                is LatestSpending -> binding.bind(
                    getItem(position - 0) as LatestSpending, onClickSpending
                )

                is LatestIncome -> binding.bind(
                    getItem(position - 0) as LatestIncome, onClickIncome
                )
            }

            is LayoutBannerUpdateAccountBinding -> binding.bind(
                getItem(position - 0) as Premium, onBuyPremiumClick
            )

            is ItemNativeAdsNormalTypeBinding -> binding.bindNativeAd(getItem(position - 0) as NativeAd)

            is ItemAdBannerBinding -> {
                getItem(position - 0) as BannerAd
                // A new AdRequest is built and loaded on every bind, so each time the banner row
                // is rebound, such as after scrolling back into view, another ad load starts.
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            }
        }
    }

    override fun getBindingViewType(position: Int): Int {
        // Example: a LatestIncome item yields 4, getBinding inflates
        // ItemHomeRecentIncomeSpendingBinding for it, and onBind binds it with onClickIncome. Ads
        // use the literal types 888 and 999, and any unlisted class gets 0, the same value as
        // TYPE_TOP_HOME.
        return when (getItem(position - 0)) {
            is TopHome -> TYPE_TOP_HOME
            is Title -> TYPE_TITLE
            is ChartWith3TopData -> TYPE_CHART_WITH_3TOP_DATA
            is LatestSpending -> TYPE_RECENT_SPENDING
            is LatestIncome -> TYPE_RECENT_INCOME
            is Premium -> TYPE_BUY_PREMIUM
            is NativeAd -> 888
            is BannerAd -> 999
            else -> 0
        }
    }

    /**
     * Only the TYPE_ constants are view types. The TITLE_ and CHART_STATISTIC_ sets number
     * something else and reuse the same small values; for example, TITLE_SPENDING_REPORT and
     * TYPE_TOP_HOME are both 0, so the sets can't be swapped.
     */
    companion object {
        const val TYPE_TOP_HOME = 0
        const val TYPE_TITLE = 1
        const val TYPE_CHART_WITH_3TOP_DATA = 2
        const val TYPE_RECENT_SPENDING = 3
        const val TYPE_RECENT_INCOME = 4
        const val TYPE_BUY_PREMIUM = 5
        const val TITLE_SPENDING_REPORT = 0
        const val TITLE_INCOME_REPORT = 1
        const val TITLE_RECENT_SPENDING = 2
        const val TITLE_RECENT_INCOME = 3
        const val CHART_STATISTIC_SPENDING = 0
        const val CHART_STATISTIC_INCOME = 1
    }
}
