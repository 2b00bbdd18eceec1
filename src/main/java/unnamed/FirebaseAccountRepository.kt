package unnamed

import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.first.models.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Accounts in Firebase Auth; each account's User is kept at `<uid>/ownAccount` in the database and,
 * once signed in, in [userPreferences].
 */
class FirebaseAccountRepository(
    val firebaseAuth: FirebaseAuth,
    private val database: FirebaseDatabase,
    private val userPreferences: UserPreferences
) : AccountRepository {

    override fun changePassword(newPassword: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val user = firebaseAuth.currentUser ?: return onFailure()
        user.updatePassword(newPassword)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFailure() }
    }

    override fun verifyAccount(email: String, password: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val user = firebaseAuth.currentUser ?: return onFailure()
        user.reauthenticate(EmailAuthProvider.getCredential(email, password))
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFailure() }
    }

    private fun ownAccountRef(uid: String): DatabaseReference =
        database.reference.child(uid).child("ownAccount")

    /** Reads the User stored for uid: null when there is none; a cancelled read goes to onFailure. */
    fun loadOwnAccount(uid: String, onFailure: (String) -> Unit, onResult: (User?) -> Unit) {
        ownAccountRef(uid).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = onResult(snapshot.getValue(User::class.java))

            override fun onCancelled(error: DatabaseError) = onFailure(error.message)
        })
    }

    /**
     * Stamps the login time on user, writes it to `<uid>/ownAccount`, then keeps it (and the
     * password, or the provider's marker for a Google or Facebook account) in the preferences.
     */
    fun saveOwnAccount(user: User, password: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        user.lastLoginTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        ownAccountRef(user.userId).setValue(user)
            .addOnSuccessListener {
                userPreferences.saveUserInfo(user)
                userPreferences.setPassword(password)
                onSuccess()
            }
            .addOnFailureListener { onFailure(it.message.orEmpty()) }
    }

    /**
     * Ends a sign-in: stores the account's User again (a new one with email on its first sign-in),
     * with the provider's token when given, and keeps it with password.
     */
    fun saveSignedInAccount(
        firebaseUser: FirebaseUser,
        email: String,
        isAdditionLoginMethod: Boolean,
        token: String?,
        password: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        loadOwnAccount(firebaseUser.uid, onFailure) { stored ->
            val user = stored ?: User(
                userId = firebaseUser.uid,
                userName = firebaseUser.displayName.orEmpty(),
                userEmail = email,
                isSignUpWithAdditionLoginMethod = isAdditionLoginMethod
            )
            token?.let { user.token = it }
            saveOwnAccount(user, password, onSuccess, onFailure)
        }
    }
}
