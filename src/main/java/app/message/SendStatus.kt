package app.message

/**
 * The sending status of a message; [value] is what the message table stores in sending_status.
 */
enum class SendStatus(val value: String) {
    PENDING("pending"),
    FAILED("failed"),
    SUCCEEDED("succeeded");

    /**
     * Only a succeeded message has come back from the server.
     */
    fun isFromServer(): Boolean = this == SUCCEEDED
}
