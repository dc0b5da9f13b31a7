/*
 * Appends one log as a UTF-8 JSON line to a session's logs file and returns the number of bytes
 * written, newline included. The companion's invoke chooses one of two other operations by an
 * integer kind. One deletes a batched directory and resets the batcher's counters. The other reads
 * every line of a directory's files into a LogBatch and builds it. Each operation casts its Any?
 * input, so callers must pass a SessionDir or a ValidatedFile; a wrong type throws before any
 * error handling runs.
 */
package app.sessionsync

import app.tasks2.OrderComparator
import app.datahub.Batcher
import app.datahub.FileToBufferedReader
import logging.SrLogger
import app.extensions.errorLogger
import app.extensions.getOrLogError
import app.files.LogBatch
import app.files.Operation
import app.files.ValidatedFile
import app.utils.AndroidFileUtils
import app.utils.deleteDirectoryTree
import app.utils.nullIfMissing
import app.image.Log2
import com.instabug.library.sessionreplay.monitoring.MissingFileException
import com.instabug.library.sessionreplay.monitoring.i_2
import com.instabug.library.util.TimeUtils
import java.io.FileOutputStream
import kotlin.text.Charsets
import org.json.JSONObject

/**
 * Appends a log as a JSON line to the session's logs file and returns the written byte count.
 */
internal class LogFileOperation(private val log: Log2) : Operation {

    /**
     * When the log has no JSON form, or the string is null, this returns 0 and writes nothing.
     */
    override fun invoke(input: Any?): Int {
        val sessionDir = input as SessionDir
        val logEntry = log.toJson() ?: return 0
        val content = logEntry.toString()?.toByteArray(Charsets.UTF_8) ?: return 0

        return runCatching {
            val logsFile = sessionDir.getLogsFile()
            // Missing parent directories and the file itself are created first, so opening the
            // stream in append mode has a path to write to.
            logsFile.parentFile?.let {
                if (!it.exists()) {
                    AndroidFileUtils.createDirectories(it)
                }
            }
            if (!logsFile.exists()) {
                AndroidFileUtils.createFile(logsFile)
            }
            // If creating the file did not work, this throws MissingFileException; getOrElse then
            // wraps it, like any other failure here, into the thrown error.
            val existingFile = logsFile.nullIfMissing()
                ?: throw MissingFileException("${sessionDir.getLogsFile()} Doesn't exist.")

            // Append mode keeps the earlier lines, and use closes the stream even when a write
            // throws.
            FileOutputStream(existingFile, true).use { stream ->
                stream.write(content)
                stream.write('\n'.code)
            }

            // For example, the JSON {"a":1} is 7 bytes, so the result is 8.
            content.size + 1 // +1 for the newline
        }.getOrElse { error ->
            throw i_2("551", "Failed to write SR log.", error)
        }
    }

    companion object {
        /** The hub's other file operations by kind: 1 deletes a batched directory, 2 reads its batched logs. */
        operator fun invoke(target: Any?, kind: Int): Operation = when (kind) {
            // The target may be null for kind 1; the batcher reset is then skipped.
            1 -> DeleteBatchedDirectoryOperation(target as Batcher?)
            2 -> ReadBatchedLogsOperation(target as LogBatch)
            else -> throw IllegalArgumentException("Unknown file operation kind $kind")
        }
    }
}

/**
 * Deletes a batched directory and resets the batcher state.
 */
internal class DeleteBatchedDirectoryOperation(private val batcher: Batcher?) : Operation {

    override fun invoke(directory: Any?) {
        val input = directory as ValidatedFile
        SrLogger.verbose("[File Op] Deleting batched directory in $input")
        // Failures are logged through errorLogger and not rethrown, so callers get no signal.
        runCatching {
            val deleted = input.nullIfMissing()?.let { directory ->
                directory.deleteDirectoryTree()
                batcher?.let {
                    it.shouldTrim = false
                    it.shouldStartNewBatch = true
                    it.batchCount = 0
                    it.currentBatchCount = 0
                    // The new batch id is the current time in milliseconds, as a string.
                    it.currentBatchId = TimeUtils.currentTimeMillis().toString()
                }
            }
            // deleted holds the result of the batcher block, so this warning is logged when the
            // directory is missing and also when no batcher was given.
            if (deleted == null) {
                SrLogger.warn("[File Op] Directory doesn't exists", "IBG-Core")
            }
        }.errorLogger(
            message = "[File Op] Failed to delete batched directory (Hub Op)."
        )
    }
}

/**
 * Reads every line of the batch files in a directory into the given batch.
 */
internal class ReadBatchedLogsOperation(private val batch: LogBatch) : Operation {

    override fun invoke(directory: Any?): Any? {
        val input = directory as ValidatedFile
        val result = runCatching {
            SrLogger.verbose("[File Op] Reading batched logs from directory $input")
            // listFiles gives null when the path is missing or is not a directory.
            val files = input.nullIfMissing()?.listFiles()
            SrLogger.debug("[File Op] Found ${files?.size ?: 0} batch files")
            val read = files?.let {
                // The files are sorted in place before reading, so lines reach the batch in the
                // comparator's order.
                it.sortWith(OrderComparator(16))
                it.asSequence().map(FileToBufferedReader).forEach { reader ->
                    reader.use { lines ->
                        while (true) {
                            // Each line must parse as a JSON object; a bad line throws and stops
                            // the reading.
                            val line = lines.readLine() ?: break
                            batch.add(JSONObject(line))
                        }
                    }
                }
            }
            if (read == null) {
                SrLogger.error("[File Op] Input director does not exist", "IBG-Core")
            }
            batch.build()
        }
        // The default is built after the failure, so it contains the lines added before the error.
        return result.getOrLogError(
            default = batch.build(),
            message = "[File Op] Failed to read batched logs (Hub Op)."
        )
    }
}
