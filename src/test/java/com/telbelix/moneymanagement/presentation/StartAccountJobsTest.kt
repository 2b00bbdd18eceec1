/*
 * Robolectric tests that start MainActivity and check where the start lands, what the Account
 * tab's switch rows do, and how sign-out behaves after a recreate. They also cover the no-internet
 * dialog, the in-app update prompt and the notification sound. start() records the controller, so
 * the activity getter and tearDown always follow the activity now running. restarted() replaces
 * that controller when the app is relaunched. reaches() and settle poll the navigator until the
 * expected fragment shows. Stored users, Firebase accounts and Koin overrides are set up before
 * start(), so the app reads them as it starts.
 */
package com.telbelix.moneymanagement.presentation

import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.graphics.Color
import android.text.InputType
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.auth.FirebaseAuth
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.data.worker.MonthlyStatisticWorker
import com.telbelix.moneymanagement.idle
import com.telbelix.moneymanagement.presentation.screens.account.AccountFragment
import com.telbelix.moneymanagement.presentation.screens.account.changepassword.ChangePasswordFragment
import com.telbelix.moneymanagement.presentation.screens.common.SignOutFragment
import com.telbelix.moneymanagement.presentation.screens.first.FirstFragment
import com.telbelix.moneymanagement.presentation.screens.first.models.User
import com.telbelix.moneymanagement.presentation.screens.home.HomeFragment
import com.telbelix.moneymanagement.presentation.screens.networkdetector.NoInternetConnectionFragment
import com.telbelix.moneymanagement.restarted
import com.telbelix.moneymanagement.screenshot
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.signInStoredUser
import com.telbelix.moneymanagement.tap
import com.telbelix.moneymanagement.visibleTexts
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import unnamed.InAppUpdateRepository
import unnamed.UserPreferences

/** The start and Account-tab jobs (A1-A3, O57-O62), driven through the started app's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAccountJobsTest {

    /**
     * The Robolectric application, used for preferences, system services, string lookups and the
     * worker builder.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Null until start() runs; tearDown closes whatever controller this holds when the test ends.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** The activity now shown: a recreate gives the controller a new one. */
    private val activity: MainActivity get() = controller!!.get()

    /**
     * listOfNotNull turns a null controller into an empty list, so a test that never started the
     * app passes nothing to closeApp.
     */
    @After
    fun tearDown() = closeApp(*listOfNotNull(controller).toTypedArray())

    /**
     * The controller is stored before get() returns, so the activity getter works straight away.
     */
    private fun start(): MainActivity = com.telbelix.moneymanagement.startApp().also { controller = it }.get()

    /**
     * reified lets the is-check name the fragment class at runtime. The check runs again after
     * settle returns, so the caller gets the final state as a Boolean it can assert.
     */
    private inline fun <reified T> reaches(): Boolean {
        settle { activity.navigator.currentFragment() is T }
        return activity.navigator.currentFragment() is T
    }

    /**
     * Starts the app, waits for Home, then taps the Account tab. Either assert fails the test if
     * its screen is never reached, so callers must set up a signed-in user first.
     */
    private fun openAccountTab(): AccountFragment {
        start()
        assertTrue(reaches<HomeFragment>())
        tap(activity.binding.tabAccount)
        assertTrue(reaches<AccountFragment>())
        return activity.navigator.currentFragment() as AccountFragment
    }

    /**
     * Masking uiMode with UI_MODE_NIGHT_MASK leaves only the night bits; it equals
     * UI_MODE_NIGHT_YES only when the current activity's resources are in night mode.
     */
    private fun isNight() =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** A row's own view, where its click listener sits. */
    private fun row(view: View): View = (view as ViewGroup).getChildAt(0)

    @Test
    fun storedUserWithoutOwnAccountStartsOnFirst() {
        // Only the local preferences hold this user; no Firebase account or ownAccount record is
        // created, and the start is expected to stop on the first screen rather than Home.
        UserPreferences(context).saveUserInfo(User(userId = "user-2", userName = "Bo", userEmail = "bo@example.com"))
        start()
        assertTrue(reaches<FirstFragment>())
    }

    /** Taps a switch row of the Account tab: its change takes effect and the Account tab still shows. */
    private fun switchOnAccountTab(switch: (AccountFragment) -> View, tookEffect: () -> Boolean) {
        // The user is stored before openAccountTab, because the start inside it decides between
        // the first screen and Home.
        signInStoredUser()
        // row() hands tap the row's first child, where the click listener sits.
        tap(row(switch(openAccountTab())))
        settle(done = tookEffect)
        // Asserted again after settle so that a timeout fails here instead of passing unnoticed.
        assertTrue(tookEffect())
        // The extra idle lets delayed work such as a recreate run before checking that both the
        // fragment and the navigator state still point at the Account tab.
        idle(1000)
        assertTrue(activity.navigator.currentFragment() is AccountFragment)
        assertEquals(TAB_ACCOUNT, activity.navigator.state.currentScreenId)
    }

    @Test
    fun darkModeSwitchKeepsAccountTabAndTurnsDark() {
        // isNight is the effect, so settle waits for the recreated activity to carry night mode.
        switchOnAccountTab({ it.binding.switchButtonDarkMode }, ::isNight)
        // Row titles turn light on the dark screen.
        val title = (activity.navigator.currentFragment() as AccountFragment).binding.switchButtonDarkMode.findViewById<TextView>(R.id.tv_title)
        // Color.luminance runs from 0 to 1; white text gives 1.0 and black gives 0, so anything
        // above 0.5 counts as light.
        assertTrue(Color.luminance(title.currentTextColor) > 0.5f)
        screenshot(activity, "account-dark")
    }

    @Test
    fun signOutAfterRecreateStillEndsOnFirst() {
        signInStoredUser()
        val before = openAccountTab()
        // Dark mode on: the sign-out turns it off again and so recreates the activity.
        tap(row(before.binding.switchButtonDarkMode))
        // Waits for a different, resumed AccountFragment instance, which shows that the recreate
        // has finished; the old one is left in before.
        settle { activity.navigator.currentFragment().let { it is AccountFragment && it !== before && it.isResumed } }
        // The fragment is fetched afresh, because the one opened before the recreate no longer
        // belongs to the shown activity.
        tap((activity.navigator.currentFragment() as AccountFragment).binding.tvSignOuts)
        // The sign-out sheet is added to the activity's fragment manager, not the Account
        // fragment's.
        settle { activity.supportFragmentManager.fragments.any { it is SignOutFragment } }
        // single() also fails the test if two sign-out sheets are open.
        tap(activity.supportFragmentManager.fragments.filterIsInstance<SignOutFragment>().single().binding.tvSignOut)
        // The sign-out ends this activity and starts a fresh one, built here as the system would.
        controller = restarted(controller!!)
        assertTrue(reaches<FirstFragment>())
    }

    @Test
    fun languageSwitchKeepsAccountTabAndShowsVietnamese() {
        // The effect is the Account tab's title appearing in Vietnamese anywhere in the window's
        // visible texts.
        switchOnAccountTab({ it.binding.switchButtonLanguageChanges }) { "Tài khoản" in visibleTexts(activity.window.decorView) }
        screenshot(activity, "account-vi")
    }

    @Test
    fun oneNetworkDropAfterPauseResumeShowsOneDialogGoneOnReconnect() {
        start()
        assertTrue(reaches<FirstFragment>())
        // Two pause and resume rounds: if callbacks piled up across resumes, one network loss
        // would add more than one dialog and the count of one below would fail.
        repeat(2) { controller!!.pause().resume() }
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(connectivityManager)
        // The same Network object goes to onLost and later to onAvailable.
        val network = connectivityManager.activeNetwork!!

        // The shadow's network info is set before the callbacks fire, so code that queries the
        // active network inside a callback sees the new state.
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        // toList() copies the callbacks first, so a callback that registers or unregisters while
        // handling onLost cannot change the collection being iterated.
        connectivity.networkCallbacks.toList().forEach { it.onLost(network) }
        idle()
        // A lambda, so each call counts the dialogs as they are at that moment.
        val dialogs = { activity.supportFragmentManager.fragments.count { it is NoInternetConnectionFragment } }
        assertEquals(1, dialogs())
        screenshot(activity, "no-internet")

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // Reconnecting with the same network should remove the dialog, giving a count of zero.
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(network) }
        idle()
        assertEquals(0, dialogs())
    }

    /** An email account with password secret1, signed in, with its change-password sheet open from the Account tab. */
    private fun openChangePasswordSheet(name: String, email: String): ChangePasswordFragment {
        // The account is created in FirebaseAuth so that the sheet's email and password check has
        // a real account to verify against.
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, "secret1")
        // idle(0) runs the creation's queued work so that currentUser is set before its uid is
        // read.
        idle(0)
        // The stored user carries the Firebase uid, so the app's user and the signed-in account
        // match.
        signInStoredUser(User(userId = auth.currentUser!!.uid, userName = name, userEmail = email))
        val account = openAccountTab()
        tap(row(account.binding.switchButtonChangePassword))
        // The sheet lives in the Account fragment's child fragment manager, not the activity's.
        settle { account.childFragmentManager.fragments.any { it is ChangePasswordFragment } }
        return account.childFragmentManager.fragments.filterIsInstance<ChangePasswordFragment>().single().also { idle() }
    }

    @Test
    fun changePasswordWithDifferentRetypeShowsPasswordNotMatch() {
        val sheet = openChangePasswordSheet("Cara", "cara@example.com")
        // The sheet spans the screen and shows its fields and, until they are right, its error text.
        assertEquals(activity.window.decorView.width, sheet.binding.bottomSheetContent.width)
        // Checks both that each view is shown and that its direct parent is the sheet's content.
        assertTrue(listOf(sheet.binding.verifyEmailInput, sheet.binding.errorStatus).all { it.isShown && it.parent === sheet.binding.bottomSheetContent })
        // ANDing the input type with TYPE_TEXT_VARIATION_PASSWORD is non-zero when that variation
        // bit is set, which masks the typed text.
        assertTrue(sheet.binding.verifyPasswordInput.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0)

        sheet.binding.verifyEmailInput.setText("cara@example.com")
        sheet.binding.verifyPasswordInput.setText("secret1")
        tap(sheet.binding.changePasswordAction)
        // The first step checks email and current password; the retype field appears only when the
        // sheet moves on to the new password step.
        settle { sheet.binding.retypePasswordInput.isShown }
        assertTrue(sheet.binding.retypePasswordInput.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0)
        // The same password field now takes the new password; the retype below differs from it.
        sheet.binding.verifyPasswordInput.setText("secret22")
        sheet.binding.retypePasswordInput.setText("secret23")
        idle()
        screenshot(activity, "change-password")
        tap(sheet.binding.changePasswordAction)
        // Waits for any toast, then checks that it is the mismatch message.
        settle { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(context.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.binding.progressBar.isShown)
        // Signs out of the account created for this test.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun passwordChangedWhileTheAppIsStoppedClosesTheSheet() {
        val sheet = openChangePasswordSheet("Eve", "eve@example.com")
        // The parent is kept because the sheet itself is expected to be removed.
        val account = sheet.parentFragment as AccountFragment
        sheet.binding.verifyEmailInput.setText("eve@example.com")
        sheet.binding.verifyPasswordInput.setText("secret1")
        tap(sheet.binding.changePasswordAction)
        settle { sheet.binding.retypePasswordInput.isShown }
        sheet.binding.verifyPasswordInput.setText("secret22")
        sheet.binding.retypePasswordInput.setText("secret22")
        idle()
        // The user leaves the app before the change is answered.
        sheet.binding.changePasswordAction.performClick()
        // saveInstanceState comes before stop, in the order the system uses when an app goes to
        // the background.
        controller!!.pause().saveInstanceState(Bundle()).stop()
        // Idling while stopped lets the password change finish before the app comes back.
        idle()
        controller!!.start().resume()
        // Waits until no change-password sheet is left under the Account fragment.
        settle { account.childFragmentManager.fragments.none { it is ChangePasswordFragment } }

        assertEquals(context.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast())
        assertTrue(account.childFragmentManager.fragments.none { it is ChangePasswordFragment })
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun socialAccountCannotOpenChangePasswordSheet() {
        // isSignUpWithAdditionLoginMethod marks a user who signed up through another login method;
        // such a user must not get the password sheet.
        signInStoredUser(User(userId = "user-3", userName = "Dan", userEmail = "google.user@example.com", isSignUpWithAdditionLoginMethod = true))
        val account = openAccountTab()
        tap(row(account.binding.switchButtonChangePassword))
        // Leaves time for a sheet to appear, so an assert that finds none is meaningful.
        idle(1000)
        assertNull(account.childFragmentManager.fragments.firstOrNull { it is ChangePasswordFragment })
    }

    @Test
    fun availableUpdateStartsUpdateFlow() {
        // The fake reports an update as available, with the given version code.
        val updates = FakeAppUpdateManager(context).apply { setUpdateAvailable(2) }
        // Loaded before start(), so the app resolves InAppUpdateRepository to one built on the
        // fake manager.
        loadKoinModules(module { single { InAppUpdateRepository(context, updates) } })
        start()
        // The fake flips isImmediateFlowVisible when the app starts an immediate update flow.
        settle { updates.isImmediateFlowVisible }
        assertTrue(updates.isImmediateFlowVisible)
    }

    @Test
    fun soundChannelUriOpensResource() {
        signInStoredUser()
        val account = openAccountTab()
        // Monthly notifications on: sound and vibration come on with them.
        tap(row(account.binding.switchButtonReceiveNotification))
        val worker = TestListenableWorkerBuilder<MonthlyStatisticWorker>(context as Context).build()
        // doWork runs on its own thread, so the test thread stays free to run settle's idling
        // while the work runs.
        val run = Executors.newSingleThreadExecutor().submit { worker.doWork() }
        settle { run.isDone }
        // get() rethrows any exception thrown by doWork, so a failing run fails the test.
        run.get()

        val channel = context.getSystemService(NotificationManager::class.java)
            .getNotificationChannel("CHANNEL_ID_WITH_SOUND_AND_VIBRATION")
        // read() returns -1 only at the end of the stream, so any other first value means the
        // channel's sound Uri opens a resource that has data.
        context.contentResolver.openInputStream(channel.sound)!!.use { assertNotEquals(-1, it.read()) }
    }
}
