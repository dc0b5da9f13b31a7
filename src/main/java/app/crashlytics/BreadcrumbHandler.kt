package app.crashlytics

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Writes breadcrumbs into the crash core's log, on the core's worker.
 */
class BreadcrumbHandler(@JvmField val core: Core) {
    /**
     * The executors of the crash core.
     */
    class Executors2(@JvmField val worker: ExecutorService)

    /**
     * The crash core as breadcrumbs see it: when it started, its worker, and the breadcrumb log
     * (time since start in millis to message), capped at maxEntries.
     */
    class Core(@JvmField val maxEntries: Int = 64) {
        @JvmField
        val startTime: Long = System.currentTimeMillis()

        @JvmField
        val executors = Executors2(Executors.newSingleThreadExecutor())

        private val log = ArrayDeque<Pair<Long, String>>()

        @Synchronized
        fun writeToLog(elapsed: Long, message: String) {
            log.addLast(elapsed to message)
            while (log.size > maxEntries) log.removeFirst()
        }

        @Synchronized
        fun entries(): List<Pair<Long, String>> = log.toList()
    }
}
