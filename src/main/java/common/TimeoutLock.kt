package common

import com.sendbird.android.internal.utils.TimeoutException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** How long a [TimeoutLock] waits, in milliseconds. */
class TimeoutSpec(val millis: Long)

/**
 * A one-shot wait with a deadline: [await] blocks until [release] or until the spec's time has
 * passed, which throws TimeoutException. [executor] is a thread named [name] for the work that
 * ends the wait; the waiter shuts it down.
 */
class TimeoutLock(val name: String, private val spec: TimeoutSpec) {
    private val latch = CountDownLatch(1)

    val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, name) }

    fun release() {
        latch.countDown()
    }

    @Throws(TimeoutException::class, InterruptedException::class)
    fun await() {
        if (!latch.await(spec.millis, TimeUnit.MILLISECONDS)) {
            throw TimeoutException("$name timed out after ${spec.millis} ms")
        }
    }
}
