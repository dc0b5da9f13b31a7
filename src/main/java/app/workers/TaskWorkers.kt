package app.workers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The crash reporter's workers: [diskWorker] runs file writes one at a time, in the order queued.
 */
class TaskWorkers(@JvmField val diskWorker: ExecutorService = Executors.newSingleThreadExecutor())
