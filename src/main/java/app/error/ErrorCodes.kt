package app.error

/** Error codes the message senders tell apart. */
object ErrorCodes {
    /** The server's answers for a channel that no longer exists (not found, or deleted). */
    @JvmField
    val CHANNEL_DELETED_CODES: Set<Int> = setOf(400201, 900500)
}
