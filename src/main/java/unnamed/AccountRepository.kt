package unnamed

/** The signed-in account's credentials. */
interface AccountRepository {

    /** Sets a new password for the signed-in account; onFailure when there is none or the service refuses. */
    fun changePassword(newPassword: String, onSuccess: () -> Unit, onFailure: () -> Unit)

    /** Checks email and password against the signed-in account. */
    fun verifyAccount(email: String, password: String, onSuccess: () -> Unit, onFailure: () -> Unit)
}
