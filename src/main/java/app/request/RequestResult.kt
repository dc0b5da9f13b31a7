package app.request

/**
 * The result of a request: [ResultSuccess] with its value or [CommandResult] with its error.
 */
sealed class RequestResult {
    // what a message send's callbacks get along with the message: the value a success carries
    fun textPayload(): Any? = (this as? ResultSuccess)?.value

    fun attachmentPayload(): Any? = (this as? ResultSuccess)?.value
}
