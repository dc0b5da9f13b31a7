package app.features3

import locks.WriteLock

import java.util.ArrayDeque

/** Keeps up to maxSize released key locks for reuse. */
class LockPool(private val maxSize: Int) {
    private val pool = ArrayDeque<WriteLock>()

    fun obtain(): WriteLock = synchronized(pool) { pool.poll() } ?: WriteLock()

    fun release(lock: WriteLock?) {
        if (lock == null) return
        synchronized(pool) {
            if (pool.size < maxSize) pool.offer(lock)
        }
    }
}
