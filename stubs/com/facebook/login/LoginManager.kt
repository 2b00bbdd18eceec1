// Stand-in for com.facebook.login.LoginManager (facebook-login): a Facebook login that always signs in the stand-in account.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.StandInCallbackManager
import com.facebook.StandInFacebookAccount
import java.lang.ref.WeakReference

/**
 * There is no Facebook app or web page: a login succeeds at once, on the main looper, with the
 * stand-in account, and goes to the callback most recently registered (held by its CallbackManager,
 * which this keeps only weakly).
 */
class LoginManager private constructor() {
    private var lastRegistered: WeakReference<StandInCallbackManager>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        val manager = callbackManager as? StandInCallbackManager
            ?: throw IllegalArgumentException("Use the CallbackManager from CallbackManager.Factory.create()")
        manager.loginCallback = callback
        synchronized(this) { lastRegistered = WeakReference(manager) }
    }

    /** Logs in with the stand-in account; the permissions are accepted as asked. */
    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>?) {
        val manager = synchronized(this) { lastRegistered?.get() }
        Handler(Looper.getMainLooper()).post {
            manager?.loginCallback?.onSuccess(LoginResult(StandInFacebookAccount.accessToken()))
        }
    }

    /** Nothing is kept between logins, so there is nothing to forget. */
    fun logOut() {
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
