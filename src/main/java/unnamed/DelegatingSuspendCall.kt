/*
 * Forwards each call to the holder's delegate, which is read anew every time.
 */
package unnamed

class DelegatingSuspendCall(private val holder: SuspendCallHolder) {
    suspend operator fun invoke() = holder.delegate.execute()
}
