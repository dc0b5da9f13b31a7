package chat.channel

import app.request.CommandResult
import app.request.RequestResult
import callbacks.CompletionHandler

/** Tells a mark-as-read handler the request failed, with the failure's error; [kind] is the caller's tag. */
class ReadFailureNotifier(private val result: RequestResult, val kind: Int) : (CompletionHandler) -> Unit {
    override fun invoke(handler: CompletionHandler) {
        handler.onResult((result as? CommandResult)?.error)
    }
}
