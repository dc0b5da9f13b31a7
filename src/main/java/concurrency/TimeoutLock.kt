package concurrency

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets a thread wait for a response with a time limit: await blocks until release (the latch
 * counted down) or the timeout, which marks the lock inactive.
 */
class TimeoutLock(private val timeoutMs: Long) {
    val latch = CountDownLatch(1)
    val active = AtomicBoolean(true)
    private var timer: Timer? = null

    /** Starts the time limit; when it passes, the lock goes inactive and the waiter is let go. */
    @Synchronized
    fun startTimer() {
        cancelTimer()
        timer = Timer("timeout-lock", true).also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    active.set(false)
                    latch.countDown()
                }
            }, timeoutMs)
        }
    }

    @Synchronized
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /** Waits for release or timeout; true when released in time. */
    fun await(): Boolean {
        startTimer()
        latch.await(timeoutMs + 1000, TimeUnit.MILLISECONDS)
        cancelTimer()
        return active.get()
    }
}
