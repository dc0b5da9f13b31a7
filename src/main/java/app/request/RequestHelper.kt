package app.request

import api.ApiRequest
import app.compat.CommandAckCallback
import app.socket.CommandCallback
import java.util.concurrent.Future

/** Sends a request through the chat request queue; its result goes to an ack callback. */
object RequestHelper {
    @JvmStatic
    fun send(queue: RequestManager, request: ApiRequest, callback: CommandAckCallback): Future<*> =
        queue.send(request, CommandCallback { callback.onResult(it) })
}
