// Stand-in for com.facebook.login.LoginResult (facebook-login): what a successful login hands to FacebookCallback.onSuccess.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult internal constructor(
    val accessToken: AccessToken,
)
