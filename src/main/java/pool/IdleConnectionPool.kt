package pool

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Connections kept idle for reuse; idle ones older than five of the time unit are dropped by the
 * scheduler.
 */
class IdleConnectionPool(private val scheduler: ScheduledExecutorService, private val unit: TimeUnit) {
    private val idle = LinkedHashMap<Any, Long>()

    init {
        scheduler.scheduleWithFixedDelay({ evict() }, 5L, 5L, unit)
    }

    @Synchronized
    fun put(connection: Any) {
        idle[connection] = System.nanoTime()
    }

    @Synchronized
    fun take(): Any? {
        val first = idle.keys.firstOrNull() ?: return null
        idle.remove(first)
        return first
    }

    @Synchronized
    private fun evict() {
        val limit = System.nanoTime() - unit.toNanos(5L)
        idle.entries.removeAll { it.value < limit }
    }
}
