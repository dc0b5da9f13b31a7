package app.remote

import app.requests.RemoteRequest
import app.tasks.CompletionHandle

/**
 * A bound remote service that completes the requests made to it.
 */
interface RemoteService {
    fun complete(request: RemoteRequest?, cancelled: Boolean, handle: CompletionHandle)
}
