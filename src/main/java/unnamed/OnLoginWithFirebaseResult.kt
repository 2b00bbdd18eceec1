package unnamed

import com.google.firebase.auth.AuthResult

/**
 * Ends a Google (type 1) or Facebook (type 0) sign-in: reads the account's stored User (or makes
 * one on first sign-in), stores it again with the provider's token, then onSuccess. The password
 * kept is the provider's marker, as the account screen expects.
 */
class OnLoginWithFirebaseResult(
    private val repository: FirebaseAccountRepository,
    private val onFailure: (String) -> Unit,
    private val token: String,
    private val onSuccess: () -> Unit,
    private val type: Int
) : (AuthResult) -> Unit {

    override fun invoke(result: AuthResult) {
        val firebaseUser = result.user ?: return onFailure("")
        val passwordMarker = if (type == 1) "LOGIN_WITH_GOOGLE" else "LOGIN_WITH_FACEBOOK"
        repository.saveSignedInAccount(firebaseUser, firebaseUser.email.orEmpty(), true, token, passwordMarker, onSuccess, onFailure)
    }
}
