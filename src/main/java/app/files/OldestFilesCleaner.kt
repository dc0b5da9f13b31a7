package app.files

import app.errors.ErrorLogger
import app.logging.LOGD
import app.logging.logMessage
import app.tasks2.OrderComparator
import app.utils.deleteFile

/**
 * Deletes the first files, in [OrderComparator] order, of a directory that holds
 * more than [fileLimit] files.
 */
internal class OldestFilesCleaner : DirectoryOperation {

    /** Maximum number of files to retain in the directory. */
    private val fileLimit: Int = 100

    override fun invoke(parentDirectory: ValidatedFile) {
        runCatching {
            LOGD("[File Op] Deleting oldest files on limit $fileLimit in parent directory $parentDirectory")
            // A null listing becomes an empty list, which counts as below the limit.
            val files = parentDirectory.listFiles()
                ?.sortedWith(OrderComparator(17))
                .orEmpty()

            // With 103 files diff is 3 and the first three in sorted order are deleted. At exactly
            // 100 the loop is empty.
            val diff = files.size - fileLimit
            // Below the limit nothing is deleted and nothing is reported
            if (diff < 0) return
            for (i in 0 until diff) {
                files[i].deleteFile()
            }
        }.let {
            ErrorLogger.report(6, it, logMessage("[File Op] Error while deleting oldest files on limit."), null)
        }
    }
}
