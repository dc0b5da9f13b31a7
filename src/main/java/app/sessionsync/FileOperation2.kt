/*
 * Performs one of several file operations on a directory or session list, picked by an integer
 * kind, with two untyped slots holding that operation's collaborators. Each constructor fixes the
 * kind and fills the slots, and invoke casts the input and the slots to the types that kind
 * expects. Several kinds delegate to another FileOperation, so instances nest into pipelines:
 * session ids become session directories, selectors choose files or spans, and a nested operation
 * runs on what was chosen. Most failures are caught, logged and turned into null, Unit, an empty
 * list or a fallback value, but a failed screenshot write is rethrown wrapped.
 */
package app.sessionsync

import android.net.Uri
import bridge.URLValidator
import com.instabug.library.sessionreplay.monitoring.MissingFileException as e_2
import com.instabug.library.sessionreplay.monitoring.f
import com.instabug.library.sessionreplay.monitoring.h
import com.instabug.library.util.TimeUtils
import compression.ScreenshotCompressor
import datahub.BatchOperations
import app.datahub.Batcher
import app.files.ValidatedFile as Directory
import app.files.DirectorySelector
import app.files.FileFinder
import app.files.FileListProvider
import app.files.Operation as FileOperation
import app.sessionsync.FileOperation as SessionOperation
import files.FileSelector
import files.JsonAggregator
import files.MultiSpanSelector
import files.SpanSelector
import app.files.BaseMonitoringSpan as SpansDirectory
import app.image.ImageData
import json.JsonSource
import app.logging.logMessage as buildErrorMessage
import logging.SrLogger.debug as logDebug
import logging.SrLogger.error as logError
import logging.SrLogger.verbose as logVerbose
import records.BatchRecord
import results.getOrReport
import results.reportFailure
import app.utils.createDirectories as makeDirectories
import app.utils.deleteFile
import app.utils.nullIfMissing as takeIfExists
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Multi-purpose file operation handler; the operation it performs is chosen by [kind],
 * while [first] and [second] hold the collaborators of that operation.
 */
internal class FileOperation2 : FileOperation {

    /**
     * Only values 0 to 9 have their own branch, and any other value runs the JsonSource overwrite
     * branch. The typed constructors set 0, 1, 2, 3, 4, 8 and 9, so kinds 5, 6, 7 and the
     * overwrite come only from the general constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the payload or selector for the chosen kind, such as ImageData, BatchRecord, a list of
     * session ids, or a file, directory or span selector.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, kind: Int) {
        // Nothing checks that the slots match the kind. A mismatch shows up only when invoke
        // casts, as a ClassCastException, which some branches catch and report and others let
        // through.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The compressor writes the bitmap into the session's screenshots directory.
     */
    constructor(screenshot: ImageData, compressor: ScreenshotCompressor) {
        kind = 0
        first = screenshot
        second = compressor
    }

    /**
     * The record is appended to the current batch file, and the batcher's counters and flags are
     * updated.
     */
    constructor(log: BatchRecord?, batcher: Batcher) {
        kind = 3
        first = log
        second = batcher
    }

    /**
     * The file name is resolved against the directory later passed to invoke.
     */
    constructor(log: BatchRecord, fileName: String) {
        kind = 4
        first = log
        second = fileName
    }

    /**
     * Each id becomes a SessionDir under the root File given to invoke, and the nested operation
     * receives the whole list.
     */
    constructor(sessionIds: ArrayList<String>?, operation: FileOperation) {
        kind = 2
        first = sessionIds
        second = operation
    }

    /**
     * The argument order is the reverse of the slot order: the selector goes into first and the
     * operation into second, which is how operateOnSpan reads them.
     */
    constructor(operation: FileOperation, spanSelector: SpanSelector) {
        kind = 9
        first = spanSelector
        second = operation
    }

    /**
     * The selector goes into first and the operation into second, the layout operateOnSpans
     * expects.
     */
    constructor(spansSelector: MultiSpanSelector, operation: FileOperation) {
        kind = 8
        first = spansSelector
        second = operation
    }

    // The stores' file finders pick their span the same way: one file, or a list of files, of the
    // directory they are given.
    constructor(operation: FileOperation, finder: FileFinder) {
        // Filled like the span selector constructor: the finder in first and the operation in
        // second.
        kind = 9
        first = finder
        second = operation
    }

    /**
     * The collector takes the place of the multi-span selector in first.
     */
    constructor(collector: FileListProvider, operation: FileOperation) {
        kind = 8
        first = collector
        second = operation
    }

    /**
     * Kind 1 runs the default directory operation on every session, then SessionOperation(1) on
     * every session.
     */
    constructor() {
        kind = 1
        first = SessionDirOperations.defaultOperation
        second = SessionOperation(1)
    }

    /**
     * Runs the operation selected by [kind] on [input].
     *
     * @param input the value passed through the file operation pipeline
     */
    override operator fun invoke(input: Any?): Any? {
        // Each branch casts input to the type its operation expects. A wrong input type throws
        // before any catching begins.
        return when (kind) {
            // Returns the byte size of the stored screenshot file.
            0 -> computeImageEvidence(input as SessionDir)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val sessions = input as List<SessionDir>
                // The first operation finishes on all sessions before the second starts on any.
                // For sessions A and B the order is first(A), first(B), second(A), second(B). The
                // result is the ids in input order, whatever the operations return.
                for (session in sessions) {
                    (first as FileOperation).invoke(session)
                }
                for (session in sessions) {
                    (second as FileOperation).invoke(session)
                }
                sessions.map { it.sessionId }
            }
            2 -> {
                // With root /r and ids ["s1", "s2"], the nested operation gets SessionDir(/r,
                // "s1") and SessionDir(/r, "s2"). A non-list result fails the cast outside any
                // catch.
                val root = input as File
                @Suppress("UNCHECKED_CAST")
                val sessions = (first as List<String>).map { SessionDir(root, it) }
                (second as FileOperation).invoke(sessions) as List<*>?
            }
            // Returns Unit whether storing succeeded, was skipped or failed, because
            // storeOnBatchedDir reports its own failures.
            3 -> {
                storeOnBatchedDir(input as Directory)
                Unit
            }
            4 -> writeHubLog(input as Directory)
            5 -> readJsonLines(input as Directory)
            // Kind 6 replaces the selected file's contents with the JSONObject in second. It
            // returns Unit in every case.
            6 -> {
                val parentDir = input as Directory
                runCatching {
                    logDebug("[File Op] Writing JSON to file in parent directory $parentDir")
                    val file = (first as FileSelector).invoke(parentDir)?.let { selected ->
                        logVerbose("[File Op] Selected $selected for operations")
                        selected.takeIfExists()
                    } ?: run {
                        logError("[File Op] Selected file doesn't exist", "IBG-Core")
                        // Leaves only the runCatching lambda, so no file is created when the
                        // selection is null or missing.
                        return@runCatching
                    }
                    // Opening without append truncates, so the old contents are fully replaced.
                    FileOutputStream(file).use { outputStream ->
                        outputStream.write((second as JSONObject).toString().toByteArray())
                        outputStream.flush()
                    }
                }.reportFailure(buildErrorMessage("[File Op] Error while overwriting file."))
                Unit
            }
            // Kind 7 runs the nested operation on the selected subdirectory. A null selection, a
            // null result and a thrown exception all yield null.
            7 -> {
                val parentDir = input as Directory
                runCatching {
                    logDebug("[File Op] Operating on directory from parent $parentDir")
                    (first as DirectorySelector).invoke(parentDir)?.let { selected ->
                        logVerbose("[File Op] Selected directory $selected for operations")
                        (second as FileOperation).invoke(selected)
                    } ?: run {
                        logError(
                            "[File Op] Directory selector produced null or operation result is null",
                            "IBG-Core"
                        )
                        null
                    }
                }.getOrReport(null, buildErrorMessage("[File Op] Error while operating on directory"))
            }
            8 -> operateOnSpans(input as SpansDirectory)
            9 -> operateOnSpan(input as SpansDirectory)
            else -> {
                val parentDir = input as Directory
                runCatching {
                    logDebug("[File Op] Overwriting file in parent directory $parentDir")
                    val written = (first as FileSelector).invoke(parentDir)?.let { selected ->
                        logVerbose("[File Op] Selected $selected for operations")
                        selected.takeIfExists()
                    }?.let { file ->
                        FileOutputStream(file).use { outputStream ->
                            (second as JsonSource).toJson()?.toString()?.toByteArray()
                                ?.also { outputStream.write(it) }
                        }
                    }
                    // written is null when the selector returns null, the file is missing or
                    // toJson gives null, and all three cases log the same message.
                    if (written == null) {
                        logError("[File Op] Selected file doesn't exist", "IBG-Core")
                    }
                }.reportFailure(buildErrorMessage("[File Op] Error while overwriting file."))
                Unit
            }
        }
    }

    /**
     * Applies the operation to the span directory chosen by the span selector.
     *
     * @param input parent of the spans
     * @return the operation's result, or null when nothing was selected or the operation failed
     */
    fun operateOnSpan(input: SpansDirectory): Any? = runCatching {
        // The selector slot is cast to a function from the spans directory to a File. A null span
        // or a null operation result both log and yield null.
        logDebug("[File Op] Operating on a span from parent $input")
        @Suppress("UNCHECKED_CAST")
        (first as (SpansDirectory) -> File?).invoke(input)?.let { span ->
            logVerbose("[File Op] Selected span directory $span for operations")
            (second as FileOperation).invoke(span)
        } ?: run {
            logError("[File Op] Span selector produced null or operation result is null", "IBG-Core")
            null
        }
    }.getOrReport(null, buildErrorMessage("[File Op] Error while operating on span"))

    /**
     * Applies the operation to every span directory chosen by the spans selector.
     *
     * @param input parent of the spans
     * @return the operation's results, or an empty list when the operation failed
     */
    fun operateOnSpans(input: SpansDirectory): List<Any?> = runCatching {
        logDebug("[File Op] Operating on multi spans from parent $input")
        @Suppress("UNCHECKED_CAST")
        val spans = (first as (SpansDirectory) -> List<File>).invoke(input)
        logVerbose("[File Op] Selected ${spans.size} spans for operations")
        val operation = second as FileOperation
        spans.map { operation.invoke(it) }
    }.getOrReport(emptyList(), buildErrorMessage("[File Op] Error while operating on multi spans"))

    /**
     * Feeds every line of the selected file, parsed as a [JSONObject], into the aggregator.
     *
     * @param parentDir input parent directory
     * @return the aggregator's result
     */
    fun readJsonLines(parentDir: Directory): Any? {
        // The fallback is the aggregator's result taken before any line is read. It is returned if
        // selecting, reading or parsing throws.
        val aggregator = second as JsonAggregator
        val fallback = aggregator.aggregate()
        return runCatching {
            logDebug("[File Op] Reading JSON from file in parent directory $parentDir")
            (first as FileSelector).invoke(parentDir)?.let { file ->
                logVerbose("[File Op] Selected $file for operations")
                // Each line must hold one complete JSON object. A malformed line throws
                // JSONException, ending the read, and the result is the fallback. useLines closes
                // the reader even then.
                file.takeIfExists()?.useLines(Charsets.UTF_8) { lines ->
                    lines.forEach { line ->
                        aggregator.addJson(JSONObject(line))
                    }
                }
            } ?: logError("[File Op] Selected file for operations doesn't exist", "IBG-Core")
            // Still runs after a missing or unselected file, so the result is what the aggregator
            // yields with no lines added by this call.
            aggregator.aggregate()
        }.getOrReport(fallback, buildErrorMessage("[File Op] Error while Reading JSON from file"))
    }

    /**
     * Appends the [BatchRecord]'s JSON as one line to the file named by [second].
     *
     * @param parentDir input parent directory
     * @return [Unit] when written, null when the file is missing or writing failed
     */
    fun writeHubLog(parentDir: Directory): Unit? = runCatching {
        // With parentDir /b and second "123.txt", the target is /b/123.txt.
        val file = File(parentDir, second as String)
        logDebug("[File Op] Writing hub log on file $file")
        // The file is never created here, so it must already exist or the record is dropped and
        // null returned.
        val outputFile = file.takeIfExists() ?: run {
            logError("[File Op] File to write on does not exist", "IBG-Core")
            return@runCatching null
        }
        // Append mode plus the trailing newline keep one JSON object per line, the layout
        // readJsonLines parses.
        FileOutputStream(outputFile, true).use { outputStream ->
            (first as BatchRecord).toJson().toString()?.let {
                outputStream.write(it.toByteArray())
                outputStream.write('\n'.code)
            }
        }
        // Unit signals a successful write, and storeOnBatchedDir relies on a null result to stop
        // before counting the record.
        Unit
    }.getOrReport(null, "[File Op] Failed to write log on file (Hub Op).")

    /**
     * Runs the pending batching operations on the batched directory, then writes the hub log
     * into the current batch and updates the batcher's state.
     *
     * @param dir input parent directory
     */
    private fun storeOnBatchedDir(dir: Directory) {
        // The batcher carries state between calls: the flags set at the end of one call decide
        // which batching operations run at the start of the next.
        val concurrentBatchingOperation = second as Batcher

        runCatching {
            logDebug("[File Op] Storing on batched directory $dir")

            // When both flags are set, removing the oldest batch runs before the new-batch
            // operation.
            val fileOpArray = buildList<FileOperation> {
                if (concurrentBatchingOperation.shouldTrim) {
                    add(BatchOperations.removeOldestBatch)
                }
                if (concurrentBatchingOperation.shouldStartNewBatch) {
                    add(SessionFileOperation(concurrentBatchingOperation.currentBatchId, 2))
                }
            }
            // A missing directory ends the call before any operation runs or any batcher state
            // changes.
            val currDir = dir.takeIfExists() ?: run {
                logError("[File Op] Input directory does not exists or writing op yielded null", "IBG-Core")
                return@runCatching
            }

            logVerbose("[File Op] Executing ${fileOpArray.size} batching ops")
            fileOpArray.forEach { it.invoke(currDir) }

            // Operations executed for batching operation, then move on to handling writing to batch
            if (concurrentBatchingOperation.shouldTrim) {
                // Flags are cleared and counts adjusted only after all operations ran without
                // throwing. A trim and a new batch in the same call leave batchCount unchanged.
                concurrentBatchingOperation.shouldTrim = false
                concurrentBatchingOperation.batchCount--
            }
            if (concurrentBatchingOperation.shouldStartNewBatch) {
                concurrentBatchingOperation.shouldStartNewBatch = false
                concurrentBatchingOperation.batchCount++
                concurrentBatchingOperation.currentBatchCount = 0
            }

            // The record goes to "<currentBatchId>.txt". A null result returns before
            // currentBatchCount grows, so an unwritten record is not counted.
            FileOperation2(
                log = first as BatchRecord,
                fileName = "${concurrentBatchingOperation.currentBatchId}.txt"
            ).writeHubLog(parentDir = currDir) ?: run {
                logError("[File Op] Input directory does not exists or writing op yielded null", "IBG-Core")
                return@runCatching
            }

            // Batching operation is completed
            concurrentBatchingOperation.currentBatchCount += 1

            // The threshold truncates the scaled config to an Int, takes a quarter and rounds. A
            // scaled value of 50.7 gives 50, then 12.5, then 13. Trimming is requested above five
            // batches, or at exactly five once the current batch holds at least that many records.
            concurrentBatchingOperation.shouldTrim = concurrentBatchingOperation.batchCount > 5 ||
                    (concurrentBatchingOperation.batchCount == 5 &&
                    concurrentBatchingOperation.currentBatchCount >=
                            (concurrentBatchingOperation.config
                                .scaleByFactor(concurrentBatchingOperation.factor)
                                .toInt() *
                            0.25f).roundToInt())

            // Uses the same threshold. Reaching it requests a new batch for the next call rather
            // than starting one now.
            if (concurrentBatchingOperation.currentBatchCount >=
                (concurrentBatchingOperation.config
                    .scaleByFactor(concurrentBatchingOperation.factor)
                    .toInt() *
                        0.25f).roundToInt()) {
                concurrentBatchingOperation.shouldStartNewBatch = true
            }

            if (concurrentBatchingOperation.shouldStartNewBatch) {
                // The new id is chosen now, so the next call passes it to SessionFileOperation and
                // writes to "<new id>.txt".
                concurrentBatchingOperation.currentBatchId = TimeUtils.currentTimeMillis().toString()
            }
        }.reportFailure("[File Op] Failed to store on batched directory (Hub Op).")
    }

    /**
     * Writes the screenshot's bitmap into the session's screenshots directory.
     *
     * @param directory the session whose screenshots directory receives the file
     * @return the size of the stored file
     */
    private fun computeImageEvidence(directory: SessionDir): Long {
        // The target is the session directory, then "screenshots", then the screenshot's name.
        val dir = Directory(directory.getDir(), "screenshots")
        val screenshot = first as ImageData
        val imageFile = File(dir, screenshot.name)

        val result = runCatching {
            // Creates the missing parent, then throws if it still does not exist, before any
            // stream is opened.
            imageFile.parentFile?.apply {
                if (!exists()) {
                    makeDirectories()
                }
                if (!exists()) {
                    throw f("$this Doesn't exist.")
                }
            }

            // The stream creates the file before the bitmap is checked, so a null bitmap leaves an
            // empty file.
            val outputStream = BufferedOutputStream(FileOutputStream(imageFile))
            outputStream.use { fileOutputStream ->
                screenshot.bitmap?.let { bitmap ->
                    runCatching { (second as ScreenshotCompressor).compress(bitmap, fileOutputStream) }
                        .onFailure {
                            // Cleanup partial file on failure
                            imageFile.deleteFile()
                        }
                        .getOrThrow()
                }
            }
            // The bitmap reference is dropped only after a write that did not throw.
            screenshot.bitmap = null

            // Checks that the file still exists after the write, then validates its path.
            if (!imageFile.exists()) throw e_2("$imageFile Doesn't exist.")
            val filePath = Uri.fromFile(imageFile).path
            if (filePath != null) {
                URLValidator.validate(filePath)
            }

            // The file length in bytes becomes kind 0's return value.
            imageFile.length()
        }
        // Unlike the other operations, a failure here is not swallowed. It is rethrown wrapped
        // together with the original exception, so callers of kind 0 must handle it.
        result.exceptionOrNull()?.let { throw h("553", "Failed to store SR screenshot.", it) }
        return result.getOrThrow()
    }
}
