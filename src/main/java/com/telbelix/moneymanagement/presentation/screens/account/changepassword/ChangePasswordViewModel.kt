/*
 * Drives a two-step password change: the user first re-enters the stored email and current
 * password to verify the account, then types and retypes a new password. The text handlers store
 * input in private fields and recompute whether the action button is enabled, each acting only
 * during its own step. handleActionChangePassword sets loading and routes to verification or
 * new-password checks according to isVerifyAccount, which a successful verification clears.
 * Results reach the UI through a state flow for loading, button and step, plus a shared flow of
 * one-shot events.
 */
package com.telbelix.moneymanagement.presentation.screens.account.changepassword

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AccountRepository
import unnamed.UserPreferences

class ChangePasswordViewModel(
    private val userPreferences: UserPreferences,
    private val accountRepository: AccountRepository
) : ViewModel() {
    private var verifyEmail: String = ""
    private var verifyPassword: String = ""
    private var verifyCode: String = ""
    private val minPasswordLength = 6

    private val changePasswordState = MutableStateFlow(ChangePasswordState())
    /**
     * With no replay, events emitted while nothing collects are dropped; the extra buffer of three
     * lets emit return without waiting on a slow collector.
     */
    private val changePasswordEvent = MutableSharedFlow<ChangePasswordEvent>(extraBufferCapacity = 3)

    private fun changePassword(newPassword: String) {
        viewModelScope.launch {
            accountRepository.changePassword(
                newPassword,
                onSuccess = {
                    userPreferences.password = newPassword
                    changePasswordState.update { it.copy(isLoading = false) }
                    showEvent(ChangePasswordEvent.ChangePasswordSuccess)
                },
                onFailure = {
                    changePasswordState.update { it.copy(isLoading = false) }
                    showEvent(ChangePasswordEvent.ChangePasswordFail)
                }
            )
        }
    }

    /**
     * The length check already rules out an empty password; for example, a matching email with
     * "abcde" gives false, while "abcdef" gives true.
     */
    private fun isEnableActionVerifyAccountButton(): Boolean {
        return verifyEmail.isNotEmpty()
                && verifyPassword.isNotEmpty()
                && verifyPassword.length >= minPasswordLength
                && verifyEmail == userPreferences.email
                && Patterns.EMAIL_ADDRESS.matcher(verifyEmail).matches()
    }

    private fun isEnableActionVerifyCodeButton(): Boolean {
        return verifyCode.isNotEmpty()
    }

    fun showEvent(event: ChangePasswordEvent) {
        viewModelScope.launch {
            getChangePasswordEvent().emit(event)
        }
    }

    private fun verifyAccount(verifyEmail: String, verifyPassword: String) {
        viewModelScope.launch {
            // If the stored email is empty or differs from the entered one, neither branch runs
            // and no event is emitted.
            if (userPreferences.email.isNotEmpty() && userPreferences.email == verifyEmail) {
                // Accounts flagged isAdditionLoginMethod skip the repository check and get
                // VerifyAccountFail directly.
                if (!userPreferences.isAdditionLoginMethod) {
                    accountRepository.verifyAccount(verifyEmail,
                        verifyPassword,
                        onSuccess = {
                            changePasswordState.update { it.copy(isLoading = false, isVerifyAccount = false) }
                            showEvent(ChangePasswordEvent.VerifyAccountSuccess)
                        },
                        onFailure = {
                            changePasswordState.update { it.copy(isLoading = false) }
                            showEvent(ChangePasswordEvent.VerifyAccountFail)
                        }
                    )
                } else {
                    changePasswordState.update { it.copy(isLoading = false) }
                    showEvent(ChangePasswordEvent.VerifyAccountFail)
                }
            }
        }
    }

    private fun verifyPassword(password: String, verifiedPassword: String) {
        if (password.length >= minPasswordLength && password == verifiedPassword) {
            changePassword(password)
        } else {
            changePasswordState.update { it.copy(isLoading = false) }
            // A mismatch takes priority: "abc" against "abd" gives PasswordNotMatch, while "abc"
            // against "abc" gives ShortPassword.
            showEvent(if (password != verifiedPassword) ChangePasswordEvent.PasswordNotMatch else ChangePasswordEvent.ShortPassword)
        }
    }

    fun handleActionChangePassword(
        verifyEmail: String,
        password: String,
        retypePassword: String
    ) {
        changePasswordState.update { it.copy(isLoading = true) }
        // In the verify step, password is the current password and retypePassword is ignored.
        if (changePasswordState.value.isVerifyAccount) {
            verifyAccount(verifyEmail, password)
        } else {
            verifyPassword(password, retypePassword)
        }
    }

    fun handleEnteredEmail(text: String) {
        if (changePasswordState.value.isVerifyAccount) {
            verifyEmail = text
            changePasswordState.update { it.copy(isEnableActionButton = isEnableActionVerifyAccountButton()) }
        }
    }
    
    fun handleEnteredPassword(text: String) {
        if (changePasswordState.value.isVerifyAccount) {
            verifyPassword = text
            changePasswordState.update { it.copy(isEnableActionButton = isEnableActionVerifyAccountButton()) }
        }
    }
    
    fun handleRetypePassword(text: String) {
        if (!changePasswordState.value.isVerifyAccount) {
            verifyCode = text
            changePasswordState.update { it.copy(isEnableActionButton = isEnableActionVerifyCodeButton()) }
        }
    }

    /**
     * The defaults start the screen in the verify step with the button disabled and nothing
     * loading.
     */
    data class ChangePasswordState(
        val isLoading: Boolean = false,
        val isEnableActionButton: Boolean = false,
        val isVerifyAccount: Boolean = true
    )

    fun getChangePasswordState(): MutableStateFlow<ChangePasswordState> {
        return changePasswordState
    }

    fun getChangePasswordEvent(): MutableSharedFlow<ChangePasswordEvent> {
        return changePasswordEvent
    }
}
