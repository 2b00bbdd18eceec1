/*
 * Sealed set of authentication outcomes a screen can react to: Success carries an Int that
 * defaults to -1 and Failure carries a message string, while the other nine are stateless
 * singletons.
 */
package com.telbelix.moneymanagement.presentation.screens.first

sealed interface AuthEvent {
    class Success(val msg: Int = -1) : AuthEvent
    class Failure(val errorMessage: String) : AuthEvent
    object EmptyEmailAndPassword : AuthEvent
    object GoogleEmailAlreadyRegistered : AuthEvent
    object UnknownError : AuthEvent
    object InvalidName : AuthEvent
    object VerifyCodeSent : AuthEvent
    object FailToSendVerifyCode : AuthEvent
    object PasswordNotMatch : AuthEvent
    object WrongEmailFormat : AuthEvent
    object WrongPasswordCharacter : AuthEvent
}
