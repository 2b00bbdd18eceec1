// Stand-in for com.facebook.CallbackManager (facebook-core): holds the login callback of a screen.
package com.facebook

import android.content.Intent
import com.facebook.login.LoginResult

interface CallbackManager {
    /**
     * Passes an activity result on. The stand-in starts no Facebook activity, so there is never a
     * result of its own here: this returns false.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = StandInCallbackManager()
    }
}

/** Keeps the callback registered by LoginManager.registerCallback. */
internal class StandInCallbackManager : CallbackManager {
    @Volatile
    internal var loginCallback: FacebookCallback<LoginResult>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
