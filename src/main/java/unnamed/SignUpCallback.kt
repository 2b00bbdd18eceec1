/*
 * Turns a finished Firebase account-creation task into a stored User. A failed task, or one
 * without a user, goes to onFailure with the exception's message, or an empty string if there is
 * none. Otherwise the User and password go to saveOwnAccount, which then calls onSuccess or
 * onFailure.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.telbelix.moneymanagement.presentation.screens.first.models.User

/** Ends an email sign-up: stores the new account's User, then onSuccess; onFailure with the reason. */
class SignUpCallback(
    private val repository: FirebaseAccountRepository,
    private val onFailure: (String) -> Unit,
    private val name: String,
    private val email: String,
    private val password: String,
    private val onSuccess: () -> Unit
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        // The result is read only when isSuccessful is true, because Task.getResult throws on a
        // failed task.
        val firebaseUser = if (task.isSuccessful) task.result.user else null
        if (firebaseUser == null) {
            onFailure(task.exception?.message.orEmpty())
            return
        }
        // The id comes from Firebase's new uid, while the name and email are the ones the user
        // typed.
        val user = User(userId = firebaseUser.uid, userName = name, userEmail = email)
        repository.saveOwnAccount(user, password, onSuccess, onFailure)
    }
}
