/*
 * Forwards the error held in a CommandResult to a handler chosen by t. Tags 0 to 3 call
 * ErrorCallback.onError, and any other tag calls ChatStatusHandler.onOnlineStatusFetched with null
 * and that error; a non-CommandResult value makes the cast throw.
 */
package chat.channel

import app.callbacks.ErrorCallback
import app.request.CommandResult
import app.request.RequestResult
import app.ui.callbacks.ChatStatusHandler

class BroadcastValueAction(val error: RequestResult?, val t: Int) : (Any?) -> Unit {
    override fun invoke(handler: Any?) {
        when (t) {
            0 -> (handler as ErrorCallback).onError((error as CommandResult).error)
            1 -> (handler as ErrorCallback).onError((error as CommandResult).error)
            2 -> (handler as ErrorCallback).onError((error as CommandResult).error)
            3 -> (handler as ErrorCallback).onError((error as CommandResult).error)
            else -> (handler as ChatStatusHandler).onOnlineStatusFetched(
                null,
                (error as CommandResult).error
            )
        }
    }
}
