/*
 * Runs on the executor the work that NativeMilaTiaHandler posts for the created and pre-created
 * activity events. typeId 0 selects the created step, and any other value selects the pre-created
 * step. Both steps check shouldTrace against tracker and build the runtime trace id from handler
 * and activity2. Both then call getMilaTia on handler's trace store with time. Any Throwable is
 * caught and reported with tracker's logger.
 */
package app.milatia

import util.ActivityUtils
import reporting.CrashReporter
import android.app.Activity

/**
 * activity drives the trace check and the error message, while activity2 keys the trace id.
 * NativeMilaTiaHandler passes the same activity for both, and itself as both tracker and handler.
 */
internal class MilaTiaRunnable(
    private val activity: Activity,
        private val tracker: NativeMilaTiaHandler,
        private val handler: NativeMilaTiaHandler,
        private val activity2: Activity,
        private val time: Long,
        private val typeId: Int): Runnable {


    override fun run()
    {
        when (typeId) {
            0 -> {
                // The message is built before the try block. An exception from
                // ActivityUtils.describe here is therefore not caught by this step.
                val string = "error while handling ui trace for ${ActivityUtils.describe(activity)} at onActivityCreated"
                    val logger = this@MilaTiaRunnable.tracker.logger
                try {
                        if (NativeMilaTiaHandler.shouldTrace(this@MilaTiaRunnable.tracker, activity)) {
                            val traceStore = this@MilaTiaRunnable.handler.traceStore
                            val runtimeTraceId =
                                NativeMilaTiaHandler.buildTraceId(this@MilaTiaRunnable.handler, activity2)
                            // getMilaTia is called only when the map has no entry for this id. An
                            // id already present, for example from the pre-created step, does not
                            // lead to a second call.
                            if (traceStore.getUiTracesMap()
                                    .get(runtimeTraceId) == null
                            ) {
                                traceStore.getMilaTia(
                                    time,
                                    runtimeTraceId
                                )
                            }
                        }
                    } catch (th: Throwable) {
                        CrashReporter.report(logger, string, th)
                    }
            }
            else -> {
                // Reached for every typeId other than 0; NativeMilaTiaHandler posts 1 from
                // onActivityPreCreated.
                val string = "error while handling ui trace for ${ActivityUtils.describe(activity)} at onActivityPreCreated"
                val logger = this@MilaTiaRunnable.tracker.logger
                try {
                    // Unlike the created step, this calls getMilaTia without checking the map
                    // first.
                    if (NativeMilaTiaHandler.shouldTrace(this@MilaTiaRunnable.tracker, activity)) {
                        this@MilaTiaRunnable.handler.traceStore
                            .getMilaTia(
                                time,
                                NativeMilaTiaHandler.buildTraceId(this@MilaTiaRunnable.handler, activity2)
                            )
                    }
                } catch (th: Throwable) {
                    CrashReporter.report(logger, string, th)
                }
            }
        }
    }
}
