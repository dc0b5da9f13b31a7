package app.bug.proactive

import app.tasks2.BaseDataSource
import app.threads.ExecutorHandle
import java.util.concurrent.Executor

/**
 * Presenter of the proactive reporting prompt: holds the prompt weakly and runs its start, stop
 * and report work on its own serial executor, logging an SDK event when reporting starts or stops.
 */
class ActivityTabListener(view: ProactiveReportingView) : BaseDataSource(view) {

    @JvmField
    val executor: Executor = ExecutorHandle.getExecutor("proactive-reporting")

    /** The weak reference to the prompt's view. */
    val activityRef: Any?
        get() = viewReference

    @JvmField
    val startEvent: String = "proactive_reporting_started"

    @JvmField
    val stopEvent: String = "proactive_reporting_stopped"
}
