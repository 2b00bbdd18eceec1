/*
 * Names each outcome of verifying an account and changing its password as a singleton of one
 * sealed type, so a when over these outcomes can be exhaustive.
 */
package com.telbelix.moneymanagement.presentation.screens.account.changepassword

sealed class ChangePasswordEvent {
    object EmptyVerifyCode : ChangePasswordEvent()
    object InvalidAccount : ChangePasswordEvent()
    object VerifyAccountSuccess : ChangePasswordEvent()
    object VerifyAccountFail : ChangePasswordEvent()

    object ChangePasswordSuccess : ChangePasswordEvent()
    object ChangePasswordFail : ChangePasswordEvent()
    object PasswordNotMatch : ChangePasswordEvent()
    object ShortPassword : ChangePasswordEvent()
}
