package locks

import java.util.concurrent.locks.ReentrantLock

/** The lock of one key and how many threads hold or wait for it. */
class WriteLock {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var interestedThreads = 0
}
