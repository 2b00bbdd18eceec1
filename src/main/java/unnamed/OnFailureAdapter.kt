package unnamed

import com.google.android.gms.tasks.OnFailureListener

/** Reports a failed Google sign-in request to the authenticator as loginFailed(1, message). */
class OnFailureAdapter(
    private val authenticator: GoogleAuthenticator,
    private val kind: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        authenticator.loginFailed(1, e.message ?: e.toString())
    }
}
