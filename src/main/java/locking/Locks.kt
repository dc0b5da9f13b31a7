package locking

import java.util.concurrent.locks.Lock

/** Runs code while holding a lock. */
object Locks {
    @JvmStatic
    inline fun <T> runLocked(lock: Lock, block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }
}
