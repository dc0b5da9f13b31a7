package jobs

import logging.SrLogger
import monitoring.DataStore

/**
 * A job of the session-replay monitoring store, run on the store's executor; kind 7 ends the
 * store's span when its session ends: the directory is built again with no session id.
 */
class JobRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val dataStore = target as DataStore
                SrLogger.debug("[Monitoring] Data store is ending its span", "IBG-SR")
                val factory = dataStore.directoryFactory
                factory.sessionId = null
                dataStore.directory = factory.invoke()
            }
            else -> throw IllegalStateException("No job of kind $kind")
        }
    }
}
