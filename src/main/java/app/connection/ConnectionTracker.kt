package app.connection

import java.util.concurrent.CountDownLatch

/**
 * Waits for a connection; the latch opens once it is made.
 */
class ConnectionTracker {
    @JvmField
    val latch = CountDownLatch(1)
}
