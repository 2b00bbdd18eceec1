package unnamed

import android.app.PendingIntent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Google sign-in for a fragment: opens the account picker of a sign-in intent; the picked account
 * goes to googleLoginSuccess(idToken, displayName, email), a failure to loginFailed(1, message).
 * Make it before the fragment is created, as it registers for the picker's result.
 */
class GoogleAuthenticator(
    val fragment: Fragment,
    val googleLoginSuccess: (String, String, String) -> Unit,
    val loginFailed: (Int, String) -> Unit
) {
    private val signInLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        SignInResultHandler(this, 0)
    )

    fun launchSignIn(signInIntent: PendingIntent) {
        signInLauncher.launch(IntentSenderRequest.Builder(signInIntent).build())
    }
}
