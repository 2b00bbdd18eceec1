package com.telbelix.moneymanagement.presentation

import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.presentation.screens.account.AccountFragment
import com.telbelix.moneymanagement.presentation.screens.first.FirstFragment
import com.telbelix.moneymanagement.presentation.screens.first.models.User
import com.telbelix.moneymanagement.presentation.screens.home.HomeFragment
import com.telbelix.moneymanagement.presentation.screens.note.NoteFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import com.telbelix.moneymanagement.settle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.UserPreferences

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
        FirebaseDatabase.getInstance().reference.removeValue()
    }

    private fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private inline fun <reified T> MainActivity.reaches(): Boolean {
        settle { navigator.currentFragment() is T }
        return navigator.currentFragment() is T
    }

    private fun signInStoredUser() {
        val user = User(userId = "user-1", userName = "Ann", userEmail = "ann@example.com")
        FirebaseDatabase.getInstance().reference.child(user.userId).child("ownAccount").setValue(user)
        UserPreferences(RuntimeEnvironment.getApplication()).saveUserInfo(user)
    }

    @Test
    fun freshInstallStartsOnFirstScreen() {
        assertTrue(startApp().reaches<FirstFragment>())
    }

    @Test
    fun storedUserWithAccountStartsOnHome() {
        signInStoredUser()
        assertTrue(startApp().reaches<HomeFragment>())
    }

    @Test
    fun bottomBarSwitchesBetweenTabs() {
        signInStoredUser()
        val activity = startApp()
        assertTrue(activity.reaches<HomeFragment>())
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
