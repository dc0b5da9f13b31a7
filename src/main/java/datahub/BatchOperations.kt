package datahub

import app.files.Operation
import app.files.ValidatedFile
import app.tasks2.OrderComparator
import app.utils.deleteFile

/** File operations on a batched log directory. */
object BatchOperations {
    /**
     * Deletes the oldest batch file of the directory it is given: the first in the order the
     * batches are read back in (by last modification). An empty or missing directory is left as it is.
     */
    @JvmField
    val removeOldestBatch: Operation = object : Operation {
        override fun invoke(input: Any?): Any? {
            val directory = input as ValidatedFile
            val oldest = directory.listFiles()?.sortedWith(OrderComparator(16))?.firstOrNull() ?: return null
            return oldest.deleteFile()
        }
    }
}
