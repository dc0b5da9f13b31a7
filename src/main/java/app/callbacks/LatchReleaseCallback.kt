package app.callbacks

import java.util.concurrent.CountDownLatch

/**
 * The completion function a command handler calls when it is done: it counts the latch down, so a
 * caller waiting for all handlers moves on. kind is the caller's tag for this completion.
 */
class LatchReleaseCallback(private val latch: CountDownLatch, private val kind: Int) : () -> Unit {
    override fun invoke() {
        latch.countDown()
    }
}
