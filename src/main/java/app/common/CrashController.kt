package app.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Handles crashes on its background worker.
 */
class CrashController {
    /**
     * The controller's worker executor.
     */
    class BackgroundWorker(@JvmField val worker: ExecutorService)

    @JvmField
    val backgroundWorker = BackgroundWorker(Executors.newSingleThreadExecutor())
}
