package app.features2

import app.threads.ExecutorHandle
import events.CoreEventBus

/**
 * Posts the SDK core's events off the caller's thread: each event goes to the core event bus on
 * the background pool.
 */
class BackgroundExecutor private constructor() {
    fun post(event: CoreEvent) {
        ExecutorHandle.runInBackground { CoreEventBus.post(event) }
    }

    companion object {
        @JvmField
        val instance = BackgroundExecutor()
    }
}
