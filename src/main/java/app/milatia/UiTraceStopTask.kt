package app.milatia

import android.app.Activity
import app.timing.TimeStamp

/**
 * The stopped step of a traced screen, run on the handler's executor: the screen's open ui trace
 * ends (it leaves the store, so the next create starts a new one). tracker and activity drive the
 * filter, handler and activity2 build the trace id, as in MilaTiaRunnable.
 */
internal class UiTraceStopTask(
    private val activity: Activity,
    private val tracker: NativeMilaTiaHandler,
    private val handler: NativeMilaTiaHandler,
    private val activity2: Activity,
    private val stoppedAt: Long,
    private val time: TimeStamp,
) : Runnable {
    override fun run() {
        if (NativeMilaTiaHandler.shouldTrace(tracker, activity)) {
            handler.traceStore.getUiTracesMap().remove(NativeMilaTiaHandler.buildTraceId(handler, activity2))
        }
    }
}
