package chat.channel

import callbacks.CompletionHandler

/** What a mark-as-read tells its handler. */
object ReadCallbacks {
    /** The channel was marked read. */
    @JvmField
    val SUCCESS: (CompletionHandler) -> Unit = { handler -> handler.onResult(null) }
}
