/*
 * Runs file operations for one log store, IBG logs or network logs, against the hub's launch
 * directories, and queues store work on an ordered executor under a per-mode key. The synchronous
 * paths (execute, clearAll, flush) act only while directory is set. Once it is null, as after a
 * shutdown, each of them returns null or does nothing. The async helpers wrap lambdas carrying
 * this store and hand them to the executor.
 */
package app.datahub

import app.attachments.AttachmentHandler
import app.crash.CrashMetadata
import app.features2.CoreEvent
import app.files.CanonicalDirectorySelector
import app.files.DirectorySelector
import app.files.FileFinder
import app.files.FileListCollector
import app.files.FileSelector
import app.files.Operation
import app.flags.FeatureFlags
import app.lambda.MultiTaskLambda
import app.lambda.StoreLambda
import app.log.InstabugLog
import app.repro3.Function0Callable
import app.sessionsync.FileOperation
import app.sessionsync.FileOperation2
import app.sessionsync.LogFileOperation
import app.threads.OrderedExecutorService
import anr.TaskRunnable
import java.util.concurrent.FutureTask

class LogStore(
    val executor: OrderedExecutorService,
    val cacheStore: Batcher,
    var mode: Int) {

    private var directorySelector: DirectorySelector
    private var name: String

    var directory: DataHub? = null

    /**
     * The name and selector are fixed here at construction, even though mode is a var that the
     * other methods read again on each call.
     */
    init {
        when (mode) {
            1 -> {
                directorySelector = LogDirectoryFactory(1)
                name = "Network logs"
            }

            else -> {
                directorySelector = LogDirectoryFactory(0)
                name = "IBG logs"
            }
        }
    }

    fun getExecutorKey(): String =
        when (mode) {
            0 -> "dh-ibg-logs-store-exec"
            else -> "dh-network-logs-store-exec"
        }

    fun getName(): String =
        when (mode) {
            0 -> name
            else -> name
        }

    fun getDirectorySelector(): DirectorySelector =
        when (mode) {
            0 -> directorySelector as LogDirectoryFactory
            else -> directorySelector as LogDirectoryFactory
        }

    /**
     * Wraps the mode's selector in CanonicalDirectorySelector, chains it with the operation and
     * the finder, and applies the result only to the current span.
     */
    fun execute(operation: Operation, finder: FileFinder): Any? {
        val operation2 = FileOperation2(
            CanonicalDirectorySelector(getDirectorySelector()),
            operation,
            7
        )
        val result = directory?.let { FileOperation2(operation2, finder).operateOnSpan(it) }
        // A null result can mean either that shutdown cleared directory or that the operation
        // itself returned null; both cases are only logged.
        if (result == null) {
            InstabugLog.info(
                "Operations directory is null (shutdown) or operation exec yielded null",
                "IBG-Core"
            )
        }
        return result
    }

    /**
     * Both helpers queue work on the ordered executor under this mode's key: submit returns a
     * FutureTask the caller can wait on, while enqueue returns nothing.
     */
    fun submit(function: Function0<Any?>): FutureTask<*> =
        executor.submitOrdered(getExecutorKey(), Function0Callable(function, 1))

    fun enqueue(function: Function0<Any?>): Unit =
        executor.executeOrdered(getExecutorKey(), TaskRunnable({ function() }, 5))

    fun postEvent(event: CoreEvent): Unit =
        when (mode) {
            0 -> enqueue(MultiTaskLambda(20, this, event))
            else -> enqueue(
                MultiTaskLambda(21, this, event)
            )
        }

    fun executeForDirectory(handler: AttachmentHandler, finder: FileFinder): Any? =
        execute(LogFileOperation(handler, 2), finder)

    fun reportAsync(report: CrashMetadata, finder: FileFinder): FutureTask<*> =
        when (mode) {
            0 -> submit(StoreLambda(this, finder, report, 5))
            else -> submit(StoreLambda(this, finder, report, 6))
        }

    fun submitAsync(handler: AttachmentHandler, selector: FileFinder): FutureTask<*> =
        submit(StoreLambda(this, handler, selector, 4))

    /**
     * Applies FileOperation(2) to the selected log directory of every span, current and old,
     * through operateOnSpans. Unlike execute, it uses the selector without the canonical wrapper.
     */
    fun clearAll() {
        val operation =
            FileOperation(2)
        val operation2 =
            FileOperation2(getDirectorySelector(), operation, 7)

        val selector =
            FileListCollector(1)
        directory?.let {
            FileOperation2(
                selector,
                operation2
            ).operateOnSpans(it)
        }
    }

    /**
     * Flushes only when this mode's feature flag is on: INSTABUG_LOGS for mode 0 and NETWORK_LOGS
     * for any other mode.
     */
    fun runIfEnabled() {
        when (mode) {
            0 -> {
                if (FeatureFlags.isEnabled("INSTABUG_LOGS")) {
                    flush()
                }
            }
            else -> {
                if (FeatureFlags.isEnabled("NETWORK_LOGS")) {
                    flush()
                }
            }
        }
    }

    /**
     * Runs FileOperation(3) on the current span's log directory only, and does nothing while
     * directory is null.
     */
    fun flush() {
        val operation =
            FileOperation(3)

        val operation2 =
            FileOperation2(getDirectorySelector(), operation, 7)
        val selector = FileSelector(0)

        directory?.let {
            FileOperation2(
                operation2,
                selector
            ).operateOnSpan(it)
        }
    }
}
