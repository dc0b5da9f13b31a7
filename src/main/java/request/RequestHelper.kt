package request

import app.request.RequestManager
import app.request.ResponseListener
import app.socket.CommandCallback
import java.util.concurrent.Future

/** Sends a request on the session's request queue; its result goes to [listener]. */
object RequestHelper {
    @JvmStatic
    fun send(queue: RequestManager, request: api.ApiRequest, listener: ResponseListener): Future<*> =
        queue.send(request, CommandCallback { listener.onUsersResponse(it) })
}
