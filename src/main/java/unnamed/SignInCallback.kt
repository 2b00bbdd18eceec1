package unnamed

import com.google.firebase.auth.AuthResult
import com.telbelix.moneymanagement.presentation.screens.first.models.User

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
        repository.loadOwnAccount(firebaseUser.uid) { stored ->
            val user = stored ?: User(
                userId = firebaseUser.uid,
                userName = firebaseUser.displayName.orEmpty(),
                userEmail = email,
                isSignUpWithAdditionLoginMethod = isAdditionLoginMethod
            )
            repository.saveOwnAccount(user, password, onSuccess, onFailure)
        }
    }
}
