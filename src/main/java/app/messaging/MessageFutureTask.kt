/*
 * Adapts request callbacks into a Future whose value is a CallbackResultTask wrapping this
 * callback, the payload and a tag. The Future queries and cancellation forward to the settable
 * result, and both get variants cast the stored value to Runnable.
 */
package app.messaging

import app.crash6.Crash
import app.threads.SettableFuture2
import app.misc.MultiKindHolder
import java.io.IOException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import net.ellazo.CallbackResultTask
import net.ellazo.RequestCallback

/**
 * result completes with tag 0 from onSuccess2 and onError2 and with tag 1 from onResponse. onStart
 * never completes it.
 */
class MessageFutureTask(
        val messagingService: MultiKindHolder,
        val message: Crash) : RequestCallback, Future<Runnable> {

    val result: SettableFuture2 = SettableFuture2()

    override fun get(): Runnable {
        return result.get() as Runnable
    }

    override fun get(timeout: Long, unit: TimeUnit): Runnable {
        return result.get(timeout, unit) as Runnable
    }

    override fun onSuccess2(response: Any?) {
        result.complete(CallbackResultTask(this, response, 0))
    }

    /**
     * Success and IO errors take the same path: the exception is passed as the payload with tag 0,
     * so a caller tells them apart by the payload's type.
     */
    override fun onError2(e: IOException) {
        result.complete(CallbackResultTask(this, e, 0))
    }
    override fun onStart() {}
    override fun onResponse(response: Any?) {
        result.complete(CallbackResultTask(this, response, 1))
    }

    override fun isDone(): Boolean {
        return result.isDone()
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return result.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return result.isCancelled()
    }
}
