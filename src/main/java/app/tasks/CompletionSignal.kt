package app.tasks

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Lets one thread wait for another's result: setResult once, await to get it. */
class CompletionSignal {
    private val latch = CountDownLatch(1)

    @Volatile
    var result: Any? = null
        private set

    fun setResult(value: Any?) {
        result = value
        latch.countDown()
    }

    /** Waits up to the timeout; true when the result came. */
    fun await(timeoutMs: Long): Boolean = latch.await(timeoutMs, TimeUnit.MILLISECONDS)
}
