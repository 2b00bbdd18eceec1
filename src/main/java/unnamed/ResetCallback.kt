package unnamed

/** Runs onSent once a password-reset mail has been sent; kind numbers the call site. */
class ResetCallback(private val kind: Int, private val onSent: () -> Unit) : (Void?) -> Unit {
    override fun invoke(result: Void?) = onSent()
}
