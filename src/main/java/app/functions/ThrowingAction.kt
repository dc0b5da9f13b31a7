package app.functions

/**
 * An action that may throw.
 */
fun interface ThrowingAction {
    @Throws(Exception::class)
    fun run()
}
