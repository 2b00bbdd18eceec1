package unnamed

import kotlin.coroutines.cancellation.CancellationException

suspend fun Repository.fetchUserCoroutine(block: suspend () -> Unit): Result<User> {
    return try {
        val user = store.user

        if (user == null) {
            Result.Failure("Error : Cannot get user information (Not Logged in)")
        } else {
            // block runs only when a user is stored; any exception it throws, other than cancellation, becomes a Failure.
            block()
            Result.Success(user)
        }
    } catch (e: ServiceException) {
        Result.Failure(e.toString())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e.toString())
    }
}
