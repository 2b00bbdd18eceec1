/*
 * Starts MainActivity under Robolectric and checks which fragment the navigator settles on. A
 * fresh install should land on the first screen, a stored user with an account should land on
 * home, and each bottom-bar tab should open its own screen in turn. Every started controller is
 * recorded so that tearDown can destroy it, stop Koin and empty the database.
 */
package com.telbelix.moneymanagement.presentation

import com.telbelix.moneymanagement.presentation.screens.account.AccountFragment
import com.telbelix.moneymanagement.presentation.screens.first.FirstFragment
import com.telbelix.moneymanagement.presentation.screens.home.HomeFragment
import com.telbelix.moneymanagement.presentation.screens.note.NoteFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.signInStoredUser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() = closeApp(*started.toTypedArray())

    /**
     * Wraps the shared startApp so each activity it starts is tracked for tearDown.
     */
    private fun startApp(): MainActivity = com.telbelix.moneymanagement.startApp().also { started += it }.get()

    /**
     * Waits up to the settle timeout for a T, then checks once more, so a screen that never
     * arrives fails the assertion rather than hanging.
     */
    private inline fun <reified T> MainActivity.reaches(): Boolean {
        settle { navigator.currentFragment() is T }
        return navigator.currentFragment() is T
    }

    @Test
    fun freshInstallStartsOnFirstScreen() {
        assertTrue(startApp().reaches<FirstFragment>())
    }

    @Test
    fun storedUserWithAccountStartsOnHome() {
        // Must come before startApp, because the screen the app starts on follows from the session
        // stored at launch.
        signInStoredUser()
        assertTrue(startApp().reaches<HomeFragment>())
    }

    @Test
    fun bottomBarSwitchesBetweenTabs() {
        signInStoredUser()
        val activity = startApp()
        assertTrue(activity.reaches<HomeFragment>())
        // No idle is run here; reaches() runs the looper until the tab's screen shows.
        activity.binding.tabTransaction.performClick()
        assertTrue(activity.reaches<TransactionPagerFragment>())
        activity.binding.tabNote.performClick()
        assertTrue(activity.reaches<NoteFragment>())
        activity.binding.tabAccount.performClick()
        assertTrue(activity.reaches<AccountFragment>())
        activity.binding.tabHome.performClick()
        assertTrue(activity.reaches<HomeFragment>())
    }
}
