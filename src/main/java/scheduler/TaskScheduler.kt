package scheduler

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The shared scheduler of background upkeep (connection pool cleanup).
 */
object TaskScheduler {
    @JvmField
    val shared: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
