/*
 * Runs the sign-in screen, sending email/password sign-in and Google and Facebook sign-in clicks
 * to FirstViewModel and reacting to what it emits. initData subscribes to the view model's state
 * and one-shot event streams, and initView wires the click handlers. Each click handler is
 * debounced on its own timestamp. The two authenticators call back into this fragment, which
 * passes their results to the view model. A Success event shows a provider toast and navigates
 * home. Error events hide the loading indicator and show a toast.
 */
package com.telbelix.moneymanagement.presentation.screens.first.login

import android.content.Intent
import android.os.SystemClock
import android.text.Html
import android.view.View
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentLoginBinding
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.first.AuthEvent
import com.telbelix.moneymanagement.presentation.screens.first.AuthState
import com.telbelix.moneymanagement.presentation.screens.first.FirstViewModel
import com.telbelix.moneymanagement.presentation.screens.first.forgotpassword.ForgotPasswordFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.FacebookAuthenticator
import unnamed.GoogleAuthenticator
import unnamed.GoogleResultHandler
import unnamed.OnFailureAdapter
import unnamed.TaskListenerAdapter
import unnamed.collectWithLifecycle
import unnamed.navigateTo

class LoginFragment : BackActionBarFragment<FragmentLoginBinding>() {
    /**
     * Resolved lazily through Koin, so the view model is created on first access in initData or a
     * click handler.
     */
    private val firstViewModel: FirstViewModel by viewModel()


    /**
     * Built when the fragment is constructed, holding this fragment and bound method references so
     * results land back in this instance. Both authenticators share onLoginFailed and tell
     * themselves apart by the loginType they pass.
     */
    private val googleAuthentication: GoogleAuthenticator = GoogleAuthenticator(
        fragment = this,
        googleLoginSuccess = this::onGoogleLoginSuccess,
        loginFailed = this::onLoginFailed
    )
    private val facebookAuthentication: FacebookAuthenticator = FacebookAuthenticator(
        fragment = this,
        facebookLoginSuccess = this::onFacebookLoginSuccess,
        loginFailed = this::onLoginFailed
    )


    override val hasTopBar: Boolean
        get() = false

    // -----INIT-----
    override fun initData() {
        super.initData()

        // Both collectors are bound to viewLifecycleOwner. State only drives the loading
        // indicator, while events drive toasts and navigation.
        firstViewModel.firstUiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            handleAuthUiState(state)
        }

        firstViewModel.firstUiEvent.collectWithLifecycle(viewLifecycleOwner) { event ->
            handleAuthUiEvent(event)
        }
    }

    override fun initView() {
        super.initView()

        setTitle(getString(R.string.title_signIn))

        // FROM_HTML_MODE_LEGACY renders the font tag, so only "Sign Up" is tinted.
        binding.tvGotoSignup.text =
            Html.fromHtml(
                "Don’t have an account? <font color=#06ab8d>Sign Up</font>",
                Html.FROM_HTML_MODE_LEGACY
            )

        binding.cvStartLogin.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click passes. With clicks at 10,000 ms, 10,300 ms and
            // 10,600 ms, the first is accepted, the second is dropped (300 < 500), and the third
            // is accepted.
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                // ignore clicks within 500 ms of the last accepted one
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // Both fields are trimmed before they are sent. Validation outcomes come back as
                // AuthEvent values handled in handleAuthUiEvent.
                firstViewModel.prepareSignIn(
                    email = binding.edtLoginEmail.text.toString().trim(),
                    password = binding.edtLoginPassword.text.toString().trim()
                )
            }
        })
        // Each listener keeps its own lastTimeClicked, so the controls are debounced independently
        // of one another.
        binding.tvGotoSignup.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                navigator?.navigateTo(Screens.SignUp)
            }
        })

        //Login with Google
        binding.tvLoginWithGoogle.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // 1 selects the Google branch of handleAdditionLoginMethod.
                handleAdditionLoginMethod(1)
            }
        })
        binding.tvLoginWithFacebook.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // 2 selects the Facebook branch.
                handleAdditionLoginMethod(2)
            }
        })

        binding.tvForgotPassword.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // The dialog is attached to childFragmentManager, so it is tied to this fragment.
                ForgotPasswordFragment.newInstance().show(childFragmentManager, "")
            }
        })
    }

    private fun handleAuthUiState(state: AuthState) {
        if (state.isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Every error case goes through handleToastMessage, which also clears the loading indicator.
     * Events not listed fall into else and are ignored.
     */
    private fun handleAuthUiEvent(event: AuthEvent) {
        when (event) {
            is AuthEvent.Failure -> {
                handleToastMessage(event.errorMessage)
            }

            AuthEvent.EmptyEmailAndPassword -> {
                handleToastMessage(getString(R.string.empty_all))
            }

            AuthEvent.WrongEmailFormat -> {
                handleToastMessage(getString(R.string.wrong_email_format))
            }

            AuthEvent.WrongPasswordCharacter -> {
                handleToastMessage(getString(R.string.wrong_password_character))
            }

            is AuthEvent.Success -> {
                handleLoginSuccess(event.msg)
            }

            AuthEvent.UnknownError -> {
                handleToastMessage(getString(R.string.unknown_error_save_data_to_storage))
            }

            else -> Unit
        }
    }


    /**
     * Hides loading before the toast, because a social sign-in starts by calling showLoading and
     * an error has to end that state.
     */
    private fun handleToastMessage(msg: String) {
        hideLoading()
        showToast(msg)
    }

    private fun handleLoginSuccess(msg: Int) {
        hideLoading()

        // Maps the provider code to a message. For example, msg 1 gives login_success_facebook,
        // while an unmapped value such as 7 gives "". In that case no toast appears, but
        // navigation to Home still happens.
        val success = when (msg) {
            0 -> getString(R.string.login_success_google)
            1 -> getString(R.string.login_success_facebook)
            2 -> getString(R.string.login_success_x)
            3 -> getString(R.string.login_success_github)
            4 -> getString(R.string.login_success_line)
            else -> ""
        }

        if (success.isNotEmpty()) {
            showToast(message = success)
        }

        navigator?.navigateTo(Screens.Home)
    }

    /**
     * Loading is shown before the branch runs. In the Google branch, nothing further happens when
     * the fragment has no context.
     */
    private fun handleAdditionLoginMethod(method: Int) {
        showLoading()

        when (method) {
            1 -> {
                val context = googleAuthentication.fragment.context
                if (context != null) {
                    val builder = GetSignInIntentRequest.builder()
                    builder.setServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    val options = builder.build()
                    val signInClient = Identity.getSignInClient(context)
                    signInClient.signOut()
                    val signInIntent = signInClient.getSignInIntent(options)
                    // Success and failure are routed through adapters bound to
                    // googleAuthentication, and the numeric arguments are passed through
                    // unchanged.
                    signInIntent.addOnSuccessListener(TaskListenerAdapter(5, GoogleResultHandler(googleAuthentication, 4)))
                        .addOnFailureListener(OnFailureAdapter(googleAuthentication, 27))
                }
            }

            2 -> {
                // The Facebook result arrives later through onActivityResult and the
                // authenticator's callback manager.
                facebookAuthentication.signIn()
            }

            else -> {

            }
        }
    }

    private fun errorFacebookLoginHandler(errorID: String) {
        // "user_has_never_logged_in" restarts the Facebook sign-in flow, and any other ID is shown
        // as a toast verbatim.
        when (errorID) {
            "user_has_never_logged_in" -> {
                facebookAuthentication.signIn()
            }

            else -> showToast(errorID)
        }
    }

    private fun onFacebookLoginSuccess(email: String, fullname: String, photoURL: String) {
        // Only email and photoURL are forwarded, whereas the Google path also passes fullname.
        firstViewModel.handleLoginWithFacebookSuccess(email, photoURL)
    }

    private fun onGoogleLoginSuccess(email: String, fullname: String, photoURL: String) {
        firstViewModel.handleLoginWithGoogleSuccess(email, fullname, photoURL)
    }


    /**
     * Every failure is logged. Type 1 shows a localized Google message, type 2 shows the raw
     * error, and any other type is only logged.
     */
    private fun onLoginFailed(loginType: Int, error: String) {
        Timber.e(error)
        when (loginType) {
            1 -> {
                handleToastMessage(msg = getString(R.string.fail_to_login_with_google))
            }

            2 -> {
                handleToastMessage(error)
            }
        }

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super, passing the same request and result codes to Facebook's callback
        // manager so its login callback can fire.
        facebookAuthentication.callbackManager.onActivityResult(requestCode, resultCode, data)
    }
    // -----END INIT-----

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance(): LoginFragment = LoginFragment()
    }
}
