package worker

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs crash work in the background on its executors.
 */
class BackgroundWorker {
    /**
     * The worker's executor.
     */
    class Executors2(@JvmField val executor: ExecutorService)

    @JvmField
    val executors = Executors2(Executors.newSingleThreadExecutor())
}
