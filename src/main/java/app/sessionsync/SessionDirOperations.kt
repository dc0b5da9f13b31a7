package app.sessionsync

import app.files.Operation

/** The operations a session directory goes through before it is sent. */
internal object SessionDirOperations {
    /** Compresses the session's logs file. */
    @JvmField
    val defaultOperation: Operation = LogsCompressor(0)
}
