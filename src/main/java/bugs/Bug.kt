package bugs

/**
 * A bug report being uploaded: its local id, the token the server gave it, its upload state and the
 * first connection error met while sending it.
 */
class Bug(@JvmField var id: String? = null) {
    @JvmField
    var temporaryServerToken: String? = null

    @JvmField
    var state: BugState = BugState.READY_TO_BE_SENT

    @JvmField
    var connectionError: String? = null
}
