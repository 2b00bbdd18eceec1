package unnamed

import com.google.firebase.auth.AuthResult

/**
 * Ends an email sign-in: reads the account's stored User (or makes one when there is none), stores
 * it again with the new login time, then onSuccess.
 */
class SignInCallback(
    private val repository: FirebaseAccountRepository,
    private val onFailure: (String) -> Unit,
    private val email: String,
    private val password: String,
    private val isAdditionLoginMethod: Boolean,
    private val onSuccess: () -> Unit
) : (AuthResult) -> Unit {

    override fun invoke(result: AuthResult) {
        val firebaseUser = result.user ?: return onFailure("")
        repository.saveSignedInAccount(firebaseUser, email, isAdditionLoginMethod, null, password, onSuccess, onFailure)
    }
}
