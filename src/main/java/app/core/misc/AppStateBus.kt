/*
 * Forwards app-state events to the base data source through ExecutorHandle, under the name
 * AppStateEventBus, dropping any event whose timestamp is not newer than the last one forwarded.
 */
package app.core.misc

import app.tasks2.BaseDataSource
import app.threads.ExecutorHandle

class AppStateBus(_sizeHint: Int) : BaseDataSource(_sizeHint) {

    fun postEvent(event: AppStateEvent) {
        // Only events newer than the last dispatched one are passed on
        synchronized(AppStateBus) {
            val newer: AppStateEvent? = if (event.timestamp > lastTimestamp) {
                event
            } else {
                null
            }

            val targetEvent = newer
            if (targetEvent != null) {
                // Set under the lock before submitting, so an equal timestamp, say 5 after 5, is
                // dropped.
                lastTimestamp = targetEvent.timestamp

                ExecutorHandle.submit(
                    "AppStateEventBus",
                    Runnable { super.dispatchEvent(targetEvent) }
                )
            }
        }
    }

    /**
     * Direct calls throw; postEvent reaches the base dispatch via super.
     */
    override fun dispatchEvent(event: Any?) {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var lastTimestamp: Long = 0

        @JvmField
        val instance: AppStateBus = AppStateBus(6)
    }
}
