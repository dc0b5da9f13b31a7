package versioning

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Pending entries expire after DELAY_MS on this scheduler.
 */
object PendingExpiry {
    const val DELAY_MS = 5000L

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
