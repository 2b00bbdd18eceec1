/*
 * Shows the sign-up form and passes the trimmed name, email, password and retyped password to
 * FirstViewModel.prepareSignUp. The view model answers through two flows collected in initData:
 * firstUiState toggles the loading indicator, and firstUiEvent carries the outcome, which either
 * goes home or shows a matching toast. Both clickable views drop repeat taps, and the link opens
 * Screens.SignIn.
 */
package com.telbelix.moneymanagement.presentation.screens.first.signup

import android.os.SystemClock
import android.text.Html
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentSignUpBinding
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.base.BackActionBarFragment
import com.telbelix.moneymanagement.presentation.screens.first.AuthEvent
import com.telbelix.moneymanagement.presentation.screens.first.FirstViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.collectWithLifecycle
import unnamed.navigateTo

class SignupFragment : BackActionBarFragment<FragmentSignUpBinding>() {

    private val authViewModel by viewModel<FirstViewModel>()

    companion object {

        fun newInstance() = SignupFragment()
    }

    override fun initData() {
        super.initData()
        // Collection is tied to the view lifecycle, so updates stop arriving once the view is
        // destroyed.
        authViewModel.firstUiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            if (state.isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Each validation failure maps to its own string resource; any event not listed here is
        // ignored.
        authViewModel.firstUiEvent.collectWithLifecycle(viewLifecycleOwner) { state ->
            when (state) {
                is AuthEvent.Success -> goToHome()
                is AuthEvent.Failure -> showToast(state.errorMessage)
                AuthEvent.EmptyEmailAndPassword -> showToast(getString(R.string.empty_all))
                AuthEvent.WrongEmailFormat -> showToast(getString(R.string.wrong_email_format))
                AuthEvent.WrongPasswordCharacter -> showToast(
                    getString(R.string.wrong_password_character)
                )

                AuthEvent.InvalidName -> showToast(getString(R.string.invalid_name))
                AuthEvent.PasswordNotMatch -> showToast(getString(R.string.password_not_match))
                else -> Unit
            }
        }
    }

    override fun initView() {
        super.initView()

        setTitle(getString(R.string.title_signUp))

        // Flag 0 is the legacy HTML mode; the font tag colours only the "Sign In" part.
        binding.tvGotoSignup.text = Html.fromHtml(
            "Have  account? <font color=#06ab8d>Sign In</font>",
            0
        )

        // Taps within 500 ms of the previous accepted one are ignored
        var lastSignUpClick = 0L
        binding.cvStartSignup.setOnClickListener {
            // Example: after a tap accepted at 10000 ms, a tap at 10300 gives 300 and is dropped,
            // while one at 10600 is accepted.
            val elapsedSignUp = SystemClock.elapsedRealtime() - lastSignUpClick
            if (elapsedSignUp < 500) return@setOnClickListener
            lastSignUpClick = SystemClock.elapsedRealtime()

            // Trimming means leading or trailing spaces in either password are removed before the
            // view model checks that the two match.
            authViewModel.prepareSignUp(
                binding.edtSignupName.text.toString().trim(),
                binding.edtSignupEmail.text.toString().trim(),
                binding.edtSignupPassword.text.toString().trim(),
                binding.edtRetypeSignupPassword.text.toString().trim()
            )
        }

        var lastGotoClick = 0L
        binding.tvGotoSignup.setOnClickListener {
            val elapsedSignIn = SystemClock.elapsedRealtime() - lastGotoClick
            if (elapsedSignIn < 500) return@setOnClickListener
            lastGotoClick = SystemClock.elapsedRealtime()

            navigator?.navigateTo(Screens.SignIn)
        }
    }
}
