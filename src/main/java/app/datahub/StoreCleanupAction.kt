/*
 * Runs a store's cleanup: kind 0 cleanses the log store and any other kind shuts it down. Each
 * path catches its own exceptions and passes the result to ErrorLogger.report with false as the
 * fallback, then casts the return to Boolean.
 */
package app.datahub

import app.files.FileSelector
import app.log.ErrorLogger
import app.log.InstabugLog
import app.sessionsync.DeleteBatchedDirectoryOperation

class StoreCleanupAction(private val store: LogStore, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                ErrorLogger.report(
                    12,
                    runCatching {
                        InstabugLog.log("[Hub] Cleansing ${store.getName()} data store")
                        store.clearAll()
                        return@runCatching true
                    },
                    false,
                    "[Hub] Error while cleansing ${store.getName()} data store.",
                    null
                ) as Boolean
            }

            else -> {
                val result = runCatching {
                    InstabugLog.log("[Hub] Shutting down ${store.getName()} data store")

                    val cacheStore = store.cacheStore
                    val logFileOperation =
                        DeleteBatchedDirectoryOperation(cacheStore)

                    // The batched-directory delete and clearAll must run before directory is
                    // nulled, because both do nothing once it is null.
                    store.execute(logFileOperation, FileSelector(0))
                    store.clearAll()

                    store.directory = null

                    return@runCatching true
                }.also {
                    // directory is cleared on failure too, so the store stops touching files
                    // whether or not the shutdown steps completed.
                    if (it.exceptionOrNull() != null) {
                        store.directory = null
                    }
                }
                ErrorLogger.report(
                    12,
                    result,
                    false,
                    "[Hub] Error while shutting down ${store.getName()} data store.",
                    null
                ) as Boolean
            }
        }
}
