package app.common

import app.crashreport.ReportingHelper
import app.tasks.CompletionSource
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles crashes on its background worker.
 */
class CrashController(rootDir: File = File(System.getProperty("java.io.tmpdir") ?: ".", ".crash-reports")) {
    /**
     * The controller's worker executor.
     */
    class BackgroundWorker(@JvmField val worker: ExecutorService) {
        val executor: Executor get() = worker
    }

    @JvmField
    val backgroundWorker = BackgroundWorker(Executors.newSingleThreadExecutor())

    // Report storage and the collection gate (the collection-toggle step)
    /** The report folders under [rootDir]: queued, priority and native reports. */
    class FileStore(@JvmField val rootDir: File) {
        @JvmField val reportsDir = File(rootDir, "reports")
        @JvmField val priorityReportsDir = File(rootDir, "priority-reports")
        @JvmField val nativeReportsDir = File(rootDir, "native-reports")
    }

    class ReportPersistence(@JvmField val fileStore: FileStore)

    class ReportManager(@JvmField val persistence: ReportPersistence)

    /** Settled once data collection has been allowed. */
    class CollectionArbiter {
        @JvmField val tokenSource = CompletionSource()
    }

    @JvmField
    val fileStore = FileStore(rootDir)

    @JvmField
    val reportManager = ReportManager(ReportPersistence(fileStore))

    /** Settled when the unsent reports have been sent or deleted. */
    @JvmField
    val unsentReportsSource = CompletionSource()

    @JvmField
    val collectionArbiter = CollectionArbiter()

    // The open session and the crash paths' writers (the crash and non-fatal steps)
    /** Set while an uncaught exception is being handled, so no non-fatal is written then. */
    class ExceptionHandler {
        @JvmField val isHandlingException = AtomicBoolean(false)
    }

    @JvmField
    var uncaughtExceptionHandler: ExceptionHandler? = null

    @Volatile
    private var currentSessionId: String? = null

    @JvmField
    val reportingHelper = ReportingHelper(rootDir)

    /** The user's data (id) is kept by the same writer. */
    val userMetadata: ReportingHelper get() = reportingHelper

    fun openSession(sessionId: String, isNative: Boolean) {
        File(fileStore.rootDir, sessionId).mkdirs()
        currentSessionId = sessionId
    }

    fun getCurrentSessionId(): String? = currentSessionId

    companion object {
        /** Application-exception marker files (".ae" and the time). */
        @JvmField
        val REPORT_FILE_FILTER = FilenameFilter { _, name -> name.startsWith(".ae") }
    }
}
