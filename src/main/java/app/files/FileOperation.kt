/*
 * Runs one file action on a parent directory. Mode 0 resolves a file through the locator and
 * creates it only when it does not already exist; any other mode deletes the resolved file only
 * when it is present. Each action runs inside runCatching, so a thrown exception is captured
 * instead of propagated. The resulting Result, success or failure, is passed to ErrorLogger.report
 * with code 6.
 */
package app.files

import app.errors.ErrorLogger
import app.logging.LOGD
import app.logging.LOGI
import app.logging.LOGW
import app.logging.logMessage
import app.utils.createFile
import app.utils.deleteFile
import app.utils.nullIfExists
import app.utils.nullIfMissing

/**
 * Creates (mode 0) or deletes (any other mode) the file that [findFile] resolves
 * for a parent directory. The outcome is handed to [ErrorLogger] in both cases.
 */
internal class FileOperation(
    private val findFile: FileLocator,
    private val operationMode: Int
) : DirectoryOperation {

    override fun invoke(parentDirectory: ValidatedFile) {
        when (operationMode) {
            0 -> createFileInParent(parentDirectory)
            else -> deleteFileInParent(parentDirectory)
        }
    }

    private fun createFileInParent(parentDirectory: ValidatedFile) {
        runCatching {
            LOGD("[File Op] Creating new file in parent directory $parentDirectory")
            val resolvedFile = findFile(parentDirectory)
            
            if (resolvedFile != null) {
                LOGI("[File Op] Selected file $resolvedFile for operations")
                // nullIfExists yields null for a file that already exists, so the elvis branch
                // logs a warning instead of creating it.
                resolvedFile.nullIfExists()?.createFile()
                    ?: LOGW("[File Op] Selected file already exists", "IBG-Core")
            } else {
                LOGW("[File Op] Selected file already exists", "IBG-Core")
            }
        }.let {
            ErrorLogger.report(6, it, logMessage("[File Op] Error while creating new file."), null)
        }
    }

    private fun deleteFileInParent(parentDirectory: ValidatedFile) {
        runCatching {
            LOGD("[File Op] Deleting file in parent directory $parentDirectory")
            val resolvedFile = findFile(parentDirectory)
            
            if (resolvedFile != null) {
                // A missing file or a null locator result makes the block yield null, and no
                // deletion happens.
                resolvedFile.nullIfMissing()
                    ?.deleteFile()
            } else null
        }.let {
            ErrorLogger.report(6, it, logMessage("[File Op] Error while deleting file."), null)
        }
    }
}
