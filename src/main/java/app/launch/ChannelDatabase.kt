package app.launch

import app.feedback2.TouchGestureHandler
import app.gesture.GestureHandler
import app.core.settings.ContextHolder
import app.debug.DebugLog
import app.hang.report.HangReportEntry
import app.invocation.AstroTabBinding
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import startup.CrashHandler

/**
 * Work posted to an executor, by kind (kind 3 below). Kind 26: the two-finger swipe of a touch
 * gesture handler invokes the SDK (the handler becomes the last invoker and its screenshot listener
 * is told, with no screenshot yet).
 */
class ChannelDatabase(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 3: the fatal hang last written is taken (once) on the crash executor, cached as a crash report
        // (its message the title, the main thread's data and the other threads') and sent with the cached reports.
        if (kind == 3) {
            @Suppress("UNCHECKED_CAST")
            val hang = (target as AtomicReference<HangReportEntry?>).getAndSet(null) ?: return
            val context = ContextHolder.getContext() ?: return
            DebugLog.log("Fatal hang ${hang.id} taken for reporting")
            val report = JSONObject(hang.mainThreadData ?: "{}").put("id", hang.id).put("title", hang.message)
                .put("handled", false).put("reported_at", hang.id.toLong()).put("threads_details", hang.threadsDetails)
            CrashHandler.writeReport(context, report, hang.id.toLong())
            CrashHandler.sendCachedReports(context, CrashHandler.sdkBaseUrl())
            return
        }
        if (kind != 26) throw IllegalArgumentException("Unknown task kind $kind")
        val handler = (target as GestureHandler).target as TouchGestureHandler
        @Suppress("UNCHECKED_CAST")
        (AstroTabBinding.current().invokerReference as AtomicReference<Any?>).set(handler)
        handler.screenshotListener?.onScreenshot(null)
    }
}
