package tasks

import app.core.CallbackAdapter
import bitmap.DownloadHandler
import bitmap.DownloadRequest
import java.util.concurrent.Callable

/**
 * A step run on an executor, by kind: kind 21 downloads a notification bitmap with the handler the
 * time-limited handler (owner) wraps.
 */
class IndexedCallable(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val argument: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        21 -> ((owner as CallbackAdapter).target as DownloadHandler).handleRequest(argument as DownloadRequest)
        else -> throw IllegalArgumentException("Unknown task kind $kind")
    }
}
