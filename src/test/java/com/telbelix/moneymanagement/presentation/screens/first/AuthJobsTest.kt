/*
 * Robolectric tests of sign-up, email log-in, Google and Facebook log-in and password reset, each
 * driven from the app's first screen. The controllers list starts with one launched app and grows
 * by one whenever sign-up or sign-out finishes the activity and restart() builds the next one.
 * activity therefore always means the newest, and tearDown closes them all. Each sign-in is
 * checked in three places: the current FirebaseAuth user, the id and email saved in
 * UserPreferences, and the ownAccount record read back from the realtime database. Messages are
 * checked through ShadowToast.
 */
package com.telbelix.moneymanagement.presentation.screens.first

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.screens.first.forgotpassword.ForgotPasswordFragment
import com.telbelix.moneymanagement.presentation.screens.first.login.LoginFragment
import com.telbelix.moneymanagement.presentation.screens.first.models.User
import com.telbelix.moneymanagement.presentation.screens.first.signup.SignupFragment
import com.telbelix.moneymanagement.closeApp
import com.telbelix.moneymanagement.presentation.screens.account.AccountFragment
import com.telbelix.moneymanagement.presentation.screens.common.SignOutFragment
import com.telbelix.moneymanagement.presentation.screens.home.HomeFragment
import com.telbelix.moneymanagement.presentation.screens.navigationdrawer.NavigationDrawerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.TransactionSteps
import com.telbelix.moneymanagement.restarted
import com.telbelix.moneymanagement.screenshot
import com.telbelix.moneymanagement.idle
import com.telbelix.moneymanagement.settle
import com.telbelix.moneymanagement.startApp
import com.telbelix.moneymanagement.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.UserPreferences

/** The sign-up, log-in and password-reset jobs, driven through the screens from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    /**
     * Used to build UserPreferences and to look up the expected strings.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The app is started at construction, so each test begins on the first screen.
     */
    private val controllers = mutableListOf(startApp())
    /** The activity now shown: sign-up and sign-out start a fresh one. */
    private val activity: MainActivity get() = controllers.last().get()

    @After
    fun tearDown() = closeApp(*controllers.toTypedArray())

    private fun current(): Fragment? = activity.navigator.currentFragment()

    private fun openLogin(): LoginFragment {
        // The current fragment is read right after the tap, so the navigation must be complete by
        // the time tap returns.
        settle { current() is FirstFragment }
        tap((current() as FirstFragment).binding.tvGotoLogin)
        return current() as LoginFragment
    }

    private fun openSignup(): SignupFragment {
        // Waits for the first screen, then opens sign-up the same way openLogin opens log-in.
        settle { current() is FirstFragment }
        tap((current() as FirstFragment).binding.tvGotoSignUp)
        return current() as SignupFragment
    }

    /**
     * Reads uid/ownAccount once with a single-value listener; idle(0) lets the callback run before
     * returning. The result is null when the record is absent or the read is cancelled.
     */
    private fun ownAccount(uid: String): User? {
        var user: User? = null
        FirebaseDatabase.getInstance().reference.child(uid).child("ownAccount")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { user = snapshot.getValue(User::class.java) }
                override fun onCancelled(error: DatabaseError) {}
            })
        idle(0)
        return user
    }

    private fun assertSignedInAs(email: String): User {
        // The !! fails the test if nobody is signed in to FirebaseAuth.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val prefs = UserPreferences(context)
        assertEquals(uid, prefs.userId)
        assertEquals(email, prefs.email)
        // Returns the stored record, so callers can check further fields such as the name.
        return ownAccount(uid)!!.also { assertEquals(email, it.userEmail) }
    }

    /**
     * Defaults to the newest activity; a test that built its own activity passes that instead.
     */
    private fun assertHomeOpened(on: MainActivity = activity) = assertEquals(Screens.Home.id, on.navigator.state.currentScreenId)

    /** Typed passwords show as dots. */
    private fun assertHidesTyping(vararg fields: TextView) =
        fields.forEach { assertTrue(it.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0) }

    /**
     * showedToast searches every toast shown so far, not only the latest; the latest one is
     * printed only to help diagnose a failure.
     */
    private fun assertToast(text: String) =
        assertTrue("no toast \"$text\"; latest: ${ShadowToast.getTextOfLatestToast()}", ShadowToast.showedToast(text))

    /** Builds the main screen that the finishing activity started, as the system would, and ends the finished one. */
    private fun restart() {
        // The new controller goes on the end of the list, so activity moves to it and tearDown
        // still closes the old one.
        controllers += restarted(controllers.last())
    }

    private fun signUp(name: String, email: String): TransactionSteps {
        val signup = openSignup()
        signup.binding.edtSignupName.setText(name)
        signup.binding.edtSignupEmail.setText(email)
        signup.binding.edtSignupPassword.setText("secret1")
        signup.binding.edtRetypeSignupPassword.setText("secret1")
        tap(signup.binding.cvStartSignup)
        // Sign-up finishes the activity, so the next one must be built before Home can show.
        restart()
        settle { current() is HomeFragment }
        // The steps are rooted at the new user's node, found through the id saved at sign-up.
        return TransactionSteps(activity, FirebaseDatabase.getInstance().reference.child(UserPreferences(context).userId))
    }

    private fun openAccount(): AccountFragment {
        // Taps the Account tab and waits for its fragment.
        tap(activity.binding.tabAccount)
        settle { current() is AccountFragment }
        return current() as AccountFragment
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoUsersOneAfterTheOtherSeeOnlyTheirOwnNameAndTransactions() {
        // The first user adds one transaction, which the second user must not see.
        signUp("Bich Vo", "bich.vo@mailbox.test").apply { openTransactions(); add("Rice", "300", "Bills") }
        // Logs out through the drawer, found by its container id in the activity's fragment
        // manager.
        tap((activity.supportFragmentManager.findFragmentById(R.id.nav_drawer) as NavigationDrawerFragment).binding.llLogout)
        // Log-out also ends the activity, so a fresh one is built before the next sign-up.
        restart()
        signUp("An Le", "an.le@mailbox.test").apply {
            openTransactions()
            assertFalse(pageTexts().contains("Rice"))
            add("Tea", "50", "Bills")
            assertTrue(pageTexts().contains("Tea"))
        }
        val anAccount = openAccount()
        assertEquals("Hi, An Le", anAccount.binding.tvAccountName.text.toString())
        tap(anAccount.binding.tvSignOuts)
        // Waits until the sign-out sheet has a view, so its binding can be used.
        settle { activity.supportFragmentManager.fragments.any { it is SignOutFragment && it.view != null } }
        tap(activity.supportFragmentManager.fragments.filterIsInstance<SignOutFragment>().single().binding.tvSignOut)
        restart()

        val login = openLogin()
        login.binding.edtLoginEmail.setText("bich.vo@mailbox.test")
        login.binding.edtLoginPassword.setText("secret1")
        tap(login.binding.cvStartLogin)
        settle { current() is HomeFragment }
        val account = openAccount()
        // Name and email are joined so that one assertion compares both.
        assertEquals("Hi, Bich Vo | bich.vo@mailbox.test", "${account.binding.tvAccountName.text} | ${account.binding.tvAccountEmail.text}")
        screenshot(activity, "account-second-user")
        // Only the page texts are read here, after the Transactions screen is opened.
        val texts = TransactionSteps(activity, FirebaseDatabase.getInstance().reference).apply { openTransactions() }.pageTexts()
        assertTrue(texts.toString(), "Rice" in texts && "Tea" !in texts)
    }

    @Test
    fun signUpStoresTheNewAccountAndOpensHome() {
        val signup = openSignup()
        signup.binding.edtSignupName.setText("Ann Lee")
        signup.binding.edtSignupEmail.setText("ann.signup@example.com")
        signup.binding.edtSignupPassword.setText("secret1")
        signup.binding.edtRetypeSignupPassword.setText("secret1")
        // Both password fields must mask what is typed.
        assertHidesTyping(signup.binding.edtSignupPassword, signup.binding.edtRetypeSignupPassword)
        tap(signup.binding.cvStartSignup)

        // The stored record keeps the name entered at sign-up.
        assertEquals("Ann Lee", assertSignedInAs("ann.signup@example.com").userName)
        // Sign-up starts the app again, and the signed-in start opens Home.
        assertTrue(activity.isFinishing)
        // nextStartedActivity is the intent the finishing activity started; it must target
        // MainActivity again.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // setup() takes the new activity through create, start and resume; it joins controllers so
        // tearDown closes it.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup().also { controllers += it }.get()
        settle { restarted.navigator.state.currentScreenId == Screens.Home.id }
        assertHomeOpened(restarted)
    }

    @Test
    fun logInReadsTheStoredAccountAndOpensHome() {
        // Creates the account, writes its ownAccount record, then signs out on success, so log-in
        // has to read the stored name back from the database.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ben.login@example.com", "secret2")
            .addOnSuccessListener { result ->
                val uid = result.user!!.uid
                FirebaseDatabase.getInstance().reference.child(uid).child("ownAccount")
                    .setValue(User(userId = uid, userName = "Ben Stored", userEmail = "ben.login@example.com"))
                FirebaseAuth.getInstance().signOut()
            }
        val login = openLogin()
        login.binding.edtLoginEmail.setText("ben.login@example.com")
        login.binding.edtLoginPassword.setText("secret2")
        assertHidesTyping(login.binding.edtLoginPassword)
        tap(login.binding.cvStartLogin)

        assertSignedInAs("ben.login@example.com")
        // The name comes from the stored record, since the log-in form has no name field.
        assertEquals("Ben Stored", UserPreferences(context).name)
        assertHomeOpened()
    }

    @Test
    fun logInWithGoogleSignsInThePickedAccountAndOpensHome() {
        tap(openLogin().binding.tvLoginWithGoogle)
        // The stand-in's account picker: any result intent means the stand-in account was picked.
        val picker = shadowOf(activity).lastIntentSenderRequest
        activity.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent())
        idle()

        assertSignedInAs("google.user@example.com")
        // After a Google log-in, the password preference holds this marker instead of a password.
        assertEquals("LOGIN_WITH_GOOGLE", UserPreferences(context).password)
        assertToast(context.getString(R.string.login_success_google))
        assertHomeOpened()
    }

    @Test
    fun logInWithFacebookSignsInTheStandInAccountAndOpensHome() {
        // No picker result is sent here; the tap alone is expected to sign in and open Home.
        tap(openLogin().binding.tvLoginWithFacebook)

        assertSignedInAs("facebook.user@example.com")
        assertEquals("LOGIN_WITH_FACEBOOK", UserPreferences(context).password)
        assertToast(context.getString(R.string.login_success_facebook))
        assertHomeOpened()
    }

    @Test
    fun resetPasswordSendsTheMailAndSaysToCheckIt() {
        // An account with this email must exist for the reset mail to be sent.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cat.reset@example.com", "secret3")
        tap(openLogin().binding.tvForgotPassword)
        // The sheet is a child of the log-in fragment.
        val sheet = current()!!.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        // The sheet sits at the bottom, below the sign-in fields.
        val top = IntArray(2).also { sheet.binding.bottomSheetContent.getLocationInWindow(it) }[1]
        assertTrue(top > sheet.binding.root.height / 2)
        sheet.binding.edtVerifyEmail.setText("cat.reset@example.com")
        tap(sheet.binding.ivAction)

        assertToast(context.getString(R.string.check_your_email))
    }

    @Test
    fun signUpShowsEachRuleItBreaks() {
        val signup = openSignup()
        // Reuses one sign-up screen: each call overwrites all four fields and expects the toast
        // for the rule it breaks.
        fun attempt(name: String, email: String, password: String, retype: String, message: Int) {
            signup.binding.edtSignupName.setText(name)
            signup.binding.edtSignupEmail.setText(email)
            signup.binding.edtSignupPassword.setText(password)
            signup.binding.edtRetypeSignupPassword.setText(retype)
            tap(signup.binding.cvStartSignup)
            assertToast(context.getString(message))
        }
        // Any empty field brings the all-empty message, even though a name is filled in.
        attempt("Dan", "", "", "", R.string.empty_all)
        attempt("Dan", "dan.example.com", "secret4", "secret4", R.string.wrong_email_format)
        attempt("Dan", "dan@example.com", "abc", "abc", R.string.wrong_password_character)
        // The only change from a valid entry is the digit in the name.
        attempt("Dan 2", "dan@example.com", "secret4", "secret4", R.string.invalid_name)
        // All fields are valid but the retype differs, so only the match check fails.
        attempt("Dan", "dan@example.com", "secret4", "secret5", R.string.password_not_match)
        assertEquals("", UserPreferences(context).userId)
    }

    @Test
    fun logInShowsEachRuleItBreaksAndAWrongPassword() {
        // Signs out once the account exists, so log-in starts from a signed-out state.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("eve.login@example.com", "secret6")
            .addOnSuccessListener { FirebaseAuth.getInstance().signOut() }
        val login = openLogin()
        // Each call overwrites both fields on the same log-in screen and expects the given
        // message.
        fun attempt(email: String, password: String, message: String) {
            login.binding.edtLoginEmail.setText(email)
            login.binding.edtLoginPassword.setText(password)
            tap(login.binding.cvStartLogin)
            assertToast(message)
        }
        attempt("", "", context.getString(R.string.empty_all))
        attempt("eve.example.com", "secret6", context.getString(R.string.wrong_email_format))
        attempt("eve.login@example.com", "abc", context.getString(R.string.wrong_password_character))
        // The wrong-password message is a literal, not a string resource.
        attempt("eve.login@example.com", "wrong-6", "The password is wrong.")
        assertEquals("", UserPreferences(context).userId)
        // After each failure the log-in screen stays current.
        assertTrue(current() is LoginFragment)
    }

    @Test
    fun resetPasswordForAnUnknownEmailSaysItCouldNotSend() {
        tap(openLogin().binding.tvForgotPassword)
        val sheet = current()!!.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        // No account is created for this email, so the reset mail cannot be sent.
        sheet.binding.edtVerifyEmail.setText("nobody@example.com")
        tap(sheet.binding.ivAction)

        assertToast(context.getString(R.string.fail_to_send_verify_code))
    }
}
