package unnamed

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.telbelix.moneymanagement.R

/**
 * Facebook login for a fragment: a login goes to facebookLoginSuccess(accessToken, "", ""), a
 * cancel or error to loginFailed(2, message). The fragment passes its activity results to
 * [callbackManager].
 */
class FacebookAuthenticator(
    val fragment: Fragment,
    val facebookLoginSuccess: (String, String, String) -> Unit,
    val loginFailed: (Int, String) -> Unit
) {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun signIn() {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = facebookLoginSuccess(result.accessToken.token, "", "")

            override fun onCancel() = loginFailed(2, fragment.getString(R.string.facebook_login_cancelled))

            override fun onError(error: FacebookException) = loginFailed(2, error.message ?: error.toString())
        })
        loginManager.logInWithReadPermissions(fragment, listOf("email", "public_profile"))
    }
}
