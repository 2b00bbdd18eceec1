package unnamed

import android.app.PendingIntent

/** Opens the sign-in intent the Google sign-in client gave; kind numbers the call site. */
class GoogleResultHandler(
    private val authenticator: GoogleAuthenticator,
    private val kind: Int
) : (PendingIntent) -> Unit {
    override fun invoke(signInIntent: PendingIntent) = authenticator.launchSignIn(signInIntent)
}
