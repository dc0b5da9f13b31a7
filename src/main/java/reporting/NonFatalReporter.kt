package reporting

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Non-fatal errors of the SDK: each is logged and kept (the last 100) for the next report. The
 * async form records on a background thread.
 */
object NonFatalReporter {

    /** One non-fatal: the code, message, cause and (for async reports) the reporting frame and level. */
    class NonFatal(
        @JvmField val code: Int,
        @JvmField val message: String?,
        @JvmField val cause: Throwable?,
        @JvmField val frame: StackTraceElement? = null,
        @JvmField val level: String? = null
    )

    private const val MAX_KEPT = 100
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "non-fatal-reporter").apply { isDaemon = true } }

    @JvmStatic
    val reported: MutableList<NonFatal> = CopyOnWriteArrayList()

    @JvmStatic
    fun report(code: Int, message: String?, cause: Throwable?) = record(NonFatal(code, message, cause))

    @JvmStatic
    fun reportNonFatalInternal(code: Int, message: String?, cause: Throwable?) = record(NonFatal(code, message, cause))

    @JvmStatic
    fun reportNonFatalAsync(code: Int, frame: StackTraceElement?, level: String?, cause: Throwable?) {
        executor.execute { record(NonFatal(code, cause?.message, cause, frame, level)) }
    }

    private fun record(nonFatal: NonFatal) {
        Log.w("IBG-Core", "non-fatal ${nonFatal.code}: ${nonFatal.message}", nonFatal.cause)
        reported.add(nonFatal)
        while (reported.size > MAX_KEPT) {
            reported.removeAt(0)
        }
    }
}
