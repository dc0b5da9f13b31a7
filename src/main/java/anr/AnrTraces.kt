/*
 * Locates and creates a session's background ANR baseline trace and turns a thread dump stream
 * into a JSON report. buildThreadsReport streams lines, drops blank items and wraps each one as a
 * thread item. It keeps threads up to a limit, with one slot held back for the main thread. The
 * first main thread becomes the error entry with the ANR name, cause, stack trace and location.
 * The result pairs that error object with the thread array, and terminated or excess threads are
 * only counted.
 */
package anr

import commons.CommonsLocator
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sequenceutils.onceOnly
import textlines.LineTransform

object AnrTraces {

    /**
     * The preference key and Boolean value that AnrAvailability reads through toFeatureState.
     */
    @JvmField
    val bgAnrAvailability: Pair<String, Boolean> = "bg_anr_availability" to true

    fun getBgAnrDirectory(rootDirectory: File) = File(
        "${rootDirectory.absolutePath}${File.separator}bg_anr"
    )

    @Throws(IOException::class)
    fun createBaselineFile(rootDirectory: File): File {
        val baselineDirectory = getBgAnrDirectory(rootDirectory)

        // The mkdirs result is ignored; if the directory is still missing, createNewFile below
        // throws IOException.
        if (!baselineDirectory.exists()) baselineDirectory.mkdirs()

        val baselineFile = File("${baselineDirectory.absolutePath}${File.separator}trace-bl.txt")

        // An existing baseline file is reused as it is, without truncation.
        if (!baselineFile.exists()) baselineFile.createNewFile()

        return baselineFile
    }

    @Throws(JSONException::class)
    fun buildThreadsReport(
        bufferedReader: InputStream,
        cause: String
    ): Pair<JSONObject, JSONArray> {
        // The base values 200 and 100 pass through the limits applier and bound the threads kept
        // and the frames per thread.
        val triggeredThreads = CommonsLocator.limitsApplier().limits.applyLimit(200).toInt()
        val threadFrames = CommonsLocator.limitsApplier().limits.applyLimit(100).toInt()
        val threads = JSONArray()
        var error = JSONObject()
        var triggered = false
        var totalCount = 0
        var terminatedCount = 0
        sequence { LineStreamer(bufferedReader, LineTransform(3)).run { streamLines() } }
            .onceOnly()
            .filter(IS_NOT_BLANK)
            .map(STRING_WRAPPER)
            .forEach { threadItem ->
                totalCount++

                val isMainThread = threadItem.isMainThread && !triggered
                // Group 4 of the attribute match is compared to TERMINATED, and a missing group or
                // any matcher error counts as not terminated.
                val isTerminated = runCatching {
                    threadItem.attrsMatcher.group(4)
                        ?.equals(Thread.State.TERMINATED.name, ignoreCase = true)
                        ?: false
                }.getOrDefault(false)
                // Until the main thread is reported, one slot stays reserved for it
                val threadLimit = if (triggered) triggeredThreads else triggeredThreads - 1

                // Example with a limit of 200: before the main thread, non-main threads are kept
                // only while fewer than 199 are stored. The first main thread is always kept, even
                // when terminated, and after it threads are kept until 200 are stored.
                when {
                    isTerminated && !isMainThread -> terminatedCount++
                    isMainThread || (threads.length() < threadLimit) -> {
                        val jsonThread = JSONObject()
                        val jsonThreadData = threadItem.toJson()

                        val (stacktrace, depth) = threadItem.stackTraceWithDepth(threadFrames)

                        // This is the same test as isMainThread, so only the first main thread is
                        // flagged; isCrashing is always false.
                        jsonThreadData.put("isMain", threadItem.isMainThread && !triggered)
                        jsonThreadData.put("isCrashing", false)
                        jsonThreadData.put("stackTrace", stacktrace)
                        jsonThreadData.put("droppedFrames", depth)

                        jsonThread.put("thread", jsonThreadData)
                        threads.put(jsonThread)

                        if (isMainThread) {
                            triggered = true
                            // The error object is built fresh when the first main thread is found.
                            error = JSONObject()
                            error.put("thread", threadItem.toJson())

                            val errorData = JSONObject()
                            errorData.put("name", "ANRError: Application Not Responding for at least 5000 ms.")
                            errorData.put("exception", cause)

                            // This stack trace takes the cause as its preamble and is built
                            // without the threadFrames cap argument.
                            val first = threadItem.stackTraceWithDepth(preamble = cause).first

                            errorData.put("stackTrace", first)

                            // The location is the first frame's second part. It is kept as it is
                            // when it contains a colon, otherwise :-2 is appended for "Native
                            // Method" and :-1 for anything else, so "Unknown Source" becomes
                            // "Unknown Source:-1".
                            val location = sequence(ThreadFrames(threadItem)).firstOrNull()?.second?.let { frame ->
                                when {
                                    frame.contains("(.*):(.*)".toRegex()) -> frame
                                    else -> "$frame:${
                                        if (frame.equals("Native Method", ignoreCase = true)) {
                                            -2
                                        } else {
                                            -1
                                        }
                                    }"
                                }
                            }

                            location?.let { errorData.put("location", it) }

                            error.put("error", errorData)
                        }
                    }
                }
            }
        // Example: 250 non-blank items, 10 terminated and 200 kept give 40 dropped threads.
        // Without a main thread, the error object holds only these two counts.
        error.put("droppedThreads", totalCount - terminatedCount - threads.length())
        error.put("terminatedThreads", terminatedCount)

        return error to threads
    }
}
