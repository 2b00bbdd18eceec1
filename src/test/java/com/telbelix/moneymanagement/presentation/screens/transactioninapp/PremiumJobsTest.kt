/*
 * Drives the app under Robolectric from a signed-in start to the premium screen on the Account
 * tab, then checks the products listed and how a purchase ends. openPremium goes Home, Account,
 * then the buy-premium link and waits for the product rows. It then wraps the app's purchase
 * listener so each purchase the listener is handed goes into reported first. owned asks the
 * billing client for unconsumed one-time purchases and waits for the answer on the main looper.
 * BillingTestControls decides whether a flow is paid, and tearDown resets it after each test.
 */
package com.telbelix.moneymanagement.presentation.screens.transactioninapp

import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingTestControls
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.idle
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.screens.account.AccountFragment
import com.telbelix.moneymanagement.screenshot
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.signInStoredUser
import com.telbelix.moneymanagement.startApp
import com.telbelix.moneymanagement.tap
import com.telbelix.moneymanagement.touch
import com.telbelix.moneymanagement.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The premium screen from the Account tab: its products, and a purchase through the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumJobsTest {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the user is
     * signed in before controller starts the app.
     */
    init {
        signInStoredUser()
    }

    private val controller = startApp()
    private val activity: MainActivity = controller.get()

    /** The purchases the billing flow reports to the app, paid or not. */
    private val reported = mutableListOf<Purchase>()

    /**
     * Resetting the billing controls keeps a paid-purchase switch or a leftover owned purchase
     * from carrying into the next test.
     */
    @After
    fun tearDown() {
        BillingTestControls.reset()
        closeApp(controller)
    }

    private fun openPremium(): RecyclerView {
        settle { activity.navigator.state.currentScreenId == Screens.Home.id }
        tap(activity.binding.tabAccount)
        settle { activity.navigator.currentFragment() is AccountFragment }
        screenshot(activity, "account")
        touch(activity.navigator.currentFragment()!!.requireView().findViewById(R.id.tv_buy_premium))
        settle { activity.navigator.currentFragment() is TransactionInAppFragment }
        val list = activity.navigator.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.rv_transaction_inapp)
        settle { list.childCount == 3 }
        // The wrapper records the purchase, then passes code and purchase on unchanged, so the app
        // handles them as before.
        val listener = activity.billingClientManager.purchaseListener!!
        activity.billingClientManager.purchaseListener = { code, purchase -> reported += purchase; listener(code, purchase) }
        return list
    }

    /** The purchases the billing service lists as owned (bought and not consumed). */
    private fun owned(): List<Purchase> {
        var owned: List<Purchase>? = null
        // The answer is posted to the main looper, so settle keeps running it until the callback
        // has filled owned.
        activity.billingClientManager.billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { _, purchases -> owned = purchases }
        settle { owned != null }
        return owned!!
    }

    @Test
    fun accountOpensThePremiumScreenWithTheProductsAndPrices() {
        val list = openPremium()
        screenshot(activity, "premium")
        val texts = visibleTexts(list)
        listOf("Small coin pack (EzMoney)", "0.99", "Medium coin pack (EzMoney)", "3.99", "Large coin pack (EzMoney)", "6.99")
            .forEach { assertTrue("no \"$it\" in $texts", texts.contains(it)) }
    }

    @Test
    fun aPurchaseEndsUnpaidWithNothingGranted() {
        // Without setPurchasesSucceed the flow ends as USER_CANCELED with no purchase. idle(2000)
        // lets that posted result arrive before the checks.
        tap(openPremium().getChildAt(0))
        idle(2000)
        assertEquals(emptyList<Purchase>(), reported)
        assertEquals(emptyList<Purchase>(), owned())
    }

    @Test
    fun aPaidPurchaseIsConsumed() {
        // The launched flow now ends paid, and the bought product stays owned until it is
        // consumed.
        BillingTestControls.setPurchasesSucceed(true)
        tap(openPremium().getChildAt(1))
        settle { reported.isNotEmpty() }
        // Row 1 is the medium pack, so its purchase lists coin_pack_medium.
        assertEquals(listOf("coin_pack_medium"), reported.single().products)
        // Gives the app time to consume the reported purchase before owned is asked.
        idle(2000)
        // Consumed, so it is no longer owned and can be bought again.
        assertEquals(emptyList<Purchase>(), owned())
    }
}
