/*
 * Checks sign-in, sign-up and password-reset input, starts Firebase Auth tasks through the
 * repository's FirebaseAuth, and reports results as one-off AuthEvents plus an isLoading flag in
 * AuthState. Each entry point launches in viewModelScope. A validation failure emits an event and
 * leaves loading alone. Input that passes sets isLoading to true before the task starts. Task
 * listeners wrap success and failure lambdas that end in updateLoadingState or showEvent, which
 * emit the event and then set isLoading. Every auth method casts the repository to
 * FirebaseAccountRepository, so another AccountRepository implementation fails at that cast.
 */
package com.telbelix.moneymanagement.presentation.screens.first

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.telbelix.moneymanagement.presentation.screens.first.models.SliderIntro
import java.util.ArrayList
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AccountRepository
import unnamed.FirebaseAccountRepository
import unnamed.OnLoginWithFirebaseResult
import unnamed.ResetCallback
import unnamed.SignInCallback
import unnamed.SignUpCallback
import unnamed.TaskListenerAdapter

/**
 * Holds auth screen state and intro slider data, and turns the results of Firebase task callbacks
 * into UI events.
 */
class FirstViewModel(private val accountRepository: AccountRepository) : ViewModel() {

    private val _firstUiState = MutableStateFlow(AuthState())
    val firstUiState = _firstUiState

    /**
     * Created with no replay, so an event emitted while nothing is collecting is lost rather than
     * delivered later.
     */
    private val _firstUiEvent = MutableSharedFlow<AuthEvent>()
    val firstUiEvent = _firstUiEvent

    private val _sliderList = MutableStateFlow<List<SliderIntro>>(emptyList())
    val sliderListFlow = _sliderList

    /**
     * Keeps a reference to the last list passed to loadSliderList.
     */
    private var sliderIntroList = arrayListOf<SliderIntro>()

    /**
     * Stores and publishes the caller's list without copying it. StateFlow skips values equal to
     * the current one, so passing an equal list again does not notify collectors.
     */
    fun loadSliderList(sliderIntroList: ArrayList<SliderIntro>) {
        this.sliderIntroList = sliderIntroList
        this._sliderList.value = sliderIntroList
    }

    fun prepareSignIn(email: String, password: String) {
        viewModelScope.launch {
            when {
                // Kotlin's infix or does not short-circuit, so both strings are checked, and
                // either one being empty triggers this branch.
                email.isEmpty() or password.isEmpty() -> {
                    _firstUiEvent.emit(AuthEvent.EmptyEmailAndPassword)
                }
                !Patterns.EMAIL_ADDRESS.matcher(email)
                    .matches() -> {
                    _firstUiEvent.emit(AuthEvent.WrongEmailFormat)
                }
                // Length is the only password rule: "abc12" (5 chars) is rejected and "abc123"
                // passes.
                !(password.length >= 6) -> {
                    _firstUiEvent.emit(AuthEvent.WrongPasswordCharacter)
                }
                else -> {
                    // Loading stays true until a signIn callback resets it through
                    // updateLoadingState.
                    _firstUiState.update { state -> state.copy(isLoading = true) }
                    signIn(email, password)
                }
            }
        }
    }

    fun prepareSignUp(fullName: String, email: String, password: String, retypePassword: String) {
        viewModelScope.launch {
            when {
                email.isEmpty() or password.isEmpty() -> {
                    _firstUiEvent.emit(AuthEvent.EmptyEmailAndPassword)
                }
                !Patterns.EMAIL_ADDRESS.matcher(email)
                    .matches() -> {
                    _firstUiEvent.emit(AuthEvent.WrongEmailFormat)
                }
                !(password.length >= 6) -> {
                    _firstUiEvent.emit(AuthEvent.WrongPasswordCharacter)
                }
                // Any digit anywhere rejects the name, so "Ann 2" fails. An empty name has no
                // digits and passes.
                Pattern.compile("\\d").matcher(fullName).find() -> {
                    _firstUiEvent.emit(AuthEvent.InvalidName)
                }
                // This is checked last, so a mismatch is reported only after email, password
                // length and name are all valid.
                password != retypePassword -> {
                    _firstUiEvent.emit(AuthEvent.PasswordNotMatch)
                }
                else -> {
                    _firstUiState.update { state -> state.copy(isLoading = true) }
                    signUpAccount(fullName, email, password)
                }
            }
        }
    }

    internal fun signUpAccount(name: String, email: String, password: String) {
        viewModelScope.launch {
            // Passing 0 falls into the else branch of handleEventSignInSuccess, so a successful
            // sign-up emits Success(-1).
            val successCallback = { handleEventSignInSuccess(0) }
            // The failure text is discarded, and every sign-up failure surfaces as UnknownError.
            val failureCallback = { _: String ->
                showEvent(AuthEvent.UnknownError)
            }
            // Throws ClassCastException if the injected repository is not a
            // FirebaseAccountRepository.
            val repository = accountRepository as FirebaseAccountRepository
            val firebaseAuth: FirebaseAuth = repository.firebaseAuth
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(
                    SignUpCallback(repository, failureCallback, name, email, password, successCallback)
                )
        }
    }

    /**
     * isAdditionLoginMethod is forwarded to SignInCallback. The email path in prepareSignIn always
     * uses the default false.
     */
    private fun signIn(email: String, password: String, isAdditionLoginMethod: Boolean = false) {
        viewModelScope.launch {
            // Email sign-in success goes straight to updateLoadingState, giving Success(-1)
            // without going through handleEventSignInSuccess.
            val successCallback = { updateLoadingState(false, true) }
            val failureCallback = { fail: String -> updateLoadingState(false, false, fail) }
            val repository = accountRepository as FirebaseAccountRepository
            val firebaseAuth: FirebaseAuth = repository.firebaseAuth
            val task = firebaseAuth.signInWithEmailAndPassword(email, password)
            val signInCallback = SignInCallback(
                repository, failureCallback, email, password, isAdditionLoginMethod, successCallback
            )
            // Success and failure are registered as separate listeners on the same task, and only
            // one of them runs for a given outcome.
            task.addOnSuccessListener(TaskListenerAdapter(8, signInCallback))
                .addOnFailureListener(TaskListenerAdapter(9, failureCallback))
        }
    }

    fun handleLoginWithGoogleSuccess(token: String, name: String, email: String) {
        viewModelScope.launch {
            // Method 1 maps to success message 0 in handleEventSignInSuccess.
            val successCallback = { handleEventSignInSuccess(1) }
            val failureCallback = { fail: String -> updateLoadingState(false, false, fail) }
            val repository = accountRepository as FirebaseAccountRepository
            val task = repository.firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(token, null))
            val loginResult = OnLoginWithFirebaseResult(repository, failureCallback, token, successCallback, 1)
            task.addOnSuccessListener(TaskListenerAdapter(10, loginResult))
                .addOnFailureListener(TaskListenerAdapter(11, failureCallback))
        }
    }

    fun handleLoginWithFacebookSuccess(token: String, name: String) {
        viewModelScope.launch {
            // Method 2 maps to success message 1, which tells the Facebook result apart from the
            // Google one.
            val successCallback = { handleEventSignInSuccess(2) }
            val failureCallback = { fail: String ->
                updateLoadingState(false, false, fail)
            }
            val repository = accountRepository as FirebaseAccountRepository
            val task = repository.firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(token))
            val loginResult = OnLoginWithFirebaseResult(repository, failureCallback, token, successCallback, 0)
            task.addOnSuccessListener(TaskListenerAdapter(6, loginResult))
                .addOnFailureListener(TaskListenerAdapter(7, failureCallback))
        }
    }

    internal fun handleSendResetPassword() {
        viewModelScope.launch {
            // showEvent also sets isLoading to false after emitting, so loading ends up false
            // either way.
            _firstUiState.update { state -> state.copy(isLoading = false) }
            showEvent(AuthEvent.VerifyCodeSent)
        }
    }

    // Maps the sign-in method to the success message code sent with the event
    internal fun handleEventSignInSuccess(signInMethod: Int) {
        // Methods 1 to 5 map to method minus one, and every other value, including 0, maps to -1.
        // For example, Google passes 1 and emits Success(0).
        when (signInMethod) {
            1 -> {
                updateLoadingState(false, true, "", 0)
            }
            2 -> {
                updateLoadingState(false, true, "", 1)
            }
            3 -> {
                updateLoadingState(false, true, "", 2)
            }
            4 -> {
                updateLoadingState(
                    false,
                    true,
                    "",
                    3
                )
            }
            5 -> {
                updateLoadingState(
                    false,
                    true,
                    "",
                    4
                )
            }
            else -> {
                updateLoadingState(false, true, "", -1)
            }
        }
    }

    /**
     * Emits the event before updating isLoading. Because emit suspends until subscribers receive
     * it, the loading change follows delivery.
     */
    private fun updateLoadingState(
        isLoading: Boolean, isSendSuccessEvent: Boolean = false, failMessage: String = "",
        successMessage: Int = -1
    ) {
        viewModelScope.launch {
            if (isSendSuccessEvent) {
                _firstUiEvent.emit(AuthEvent.Success(successMessage))
            } else {
                // Failure carries failMessage, which is empty unless a caller supplies it.
                _firstUiEvent.emit(AuthEvent.Failure(failMessage))
            }
            _firstUiState.update { state -> state.copy(isLoading = isLoading) }
        }
    }

    /**
     * Does not validate the email or set isLoading to true before sending the reset request.
     */
    fun handleActionResetPassword(email: String) {
        viewModelScope.launch {
            val successCallback = { handleSendResetPassword() }
            val failureCallback = { _: String ->
                showEvent(AuthEvent.FailToSendVerifyCode)
            }
            val firebaseAuth: FirebaseAuth = (accountRepository as FirebaseAccountRepository).firebaseAuth
            val task = firebaseAuth.sendPasswordResetEmail(email)
            // The success lambda runs through ResetCallback and ends in handleSendResetPassword,
            // which emits VerifyCodeSent.
            val resetCallback = ResetCallback(1, successCallback)
            task.addOnSuccessListener(TaskListenerAdapter(12, resetCallback))
                .addOnFailureListener(TaskListenerAdapter(13, failureCallback))
        }
    }

    /**
     * isLoading defaults to false, so each current caller clears the loading state after its
     * event.
     */
    private fun showEvent(event: AuthEvent, isLoading: Boolean = false) {
        viewModelScope.launch {
            _firstUiEvent.emit(event)
            _firstUiState.update { state -> state.copy(isLoading = isLoading) }
        }
    }

}
