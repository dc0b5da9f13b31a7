/*
 * Compresses a session's logs file into a gzip copy, or deletes the oldest batch file in a
 * directory, depending on the type given at construction. Type 0 expects a SessionDir, streams its
 * logs file into the copy and then removes the source. Every failure on that path is rethrown
 * wrapped in LogsCompressionException. Any other type expects a ValidatedFile and only logs its
 * errors.
 */
package app.sessionsync

import app.errorhandling.onError
import app.files.Operation
import app.files.ValidatedFile
import app.tasks2.OrderComparator
import app.utils.createDirectories
import app.utils.createFile
import app.utils.deleteFile
import app.utils.nullIfMissing
import com.instabug.library.sessionreplay.monitoring.LogsCompressionException
import com.instabug.library.sessionreplay.monitoring.MissingFileException
import java.util.zip.GZIPOutputStream

internal class LogsCompressor(
    private val type: Int
) : Operation {
    override fun invoke(directory: Any?) {
        when (type) {
            0 -> {
                val sessionDir = directory as SessionDir
                runCatching {
                    // If there is no logs file, this block is skipped and nothing is written or
                    // thrown.
                    sessionDir.getLogsFile().takeIf { it.exists() }?.inputStream()?.use { input ->
                        val cpFile = sessionDir.getCpLogsFile().apply {
                            parentFile?.let { parent -> if (!parent.exists()) parent.createDirectories() }
                            if (!exists()) createFile()
                        }
                        // If nullIfMissing yields null after creation, MissingFileException is
                        // thrown and then wrapped like any other failure.
                        cpFile.nullIfMissing()
                            ?.let { GZIPOutputStream(it.outputStream()).use { output -> input.copyTo(output, 1024) } }
                            ?: throw MissingFileException(sessionDir.getCpLogsFile().toString() + " Doesn't exist.")
                    }
                    // Deletion runs only after the use block has closed the streams, and an
                    // earlier exception skips it, so the source survives a failed compression.
                    sessionDir.getLogsFile().takeIf { it.exists() }?.deleteFile()
                }.onFailure {
                    throw LogsCompressionException("554", "Failed to compress logs file", it)
                }.getOrThrow()
            }

            else -> {
                val batchesDir = directory as ValidatedFile
                runCatching {
                    // Deletes the first file in ASC order, the oldest batch. An empty or unreadable
                    // directory does nothing, and errors are logged, not thrown.
                    batchesDir.listFiles()?.sortedWith(OrderComparator(16))?.firstOrNull()
                        ?.deleteFile()
                }.onError("[File Op] Failed to deleted oldest batch file (Hub Op).")
            }
        }
    }
}
