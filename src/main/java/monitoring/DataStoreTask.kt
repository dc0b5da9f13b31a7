/*
 * Runs one of two clean-ups on a DataStore's current spans directory as a Callable, so a caller
 * can wait on the returned future. Kind 0 applies the operation through selector 0 and then
 * replaces the directory with one built for no session. Any other kind applies it through selector
 * 1 and keeps the directory.
 */
package monitoring

import directories.StoreDirectorySelector
import logging.SrLogger
import storage.ChainedOperation
import storage.DirectoryOperation
import java.util.concurrent.Callable

class DataStoreTask(
    private val dataStore: DataStore,
    private val kind: Int
) : Callable<Boolean> {

    override fun call(): Boolean {
        val dataStore = this.dataStore
        when {
            this.kind == 0 -> {
                SrLogger.debug("[Monitoring] Shutting down data store", "IBG-SR")
                val operation = DirectoryOperation(2)
                val selector = StoreDirectorySelector(0)
                // With a null directory the operation is skipped, but the factory reset below
                // still runs, and both branches return true.
                dataStore.directory?.let { spansDir -> ChainedOperation(selector, operation).operateOn(spansDir) }
                val directoryFactory = dataStore.directoryFactory
                directoryFactory.sessionId = null
                dataStore.directory = directoryFactory.invoke()
                return true
            }
            else -> {
                SrLogger.debug("[Monitoring] Cleansing data store", "IBG-SR")
                val operation = DirectoryOperation(2)
                val selector = StoreDirectorySelector(1)
                dataStore.directory?.let { spansDir -> ChainedOperation(selector, operation).operateOn(spansDir) }
                return true
            }
        }
    }
}
