/*
 * Carries out one lifecycle step for RallaTorFeature, chosen by opType. When features are ready
 * and capture is on, it builds a CrashReportTask and runs it on the single-thread "CRASH"
 * executor. A feature update defers to refreshEarlyCapture. A context change recomputes the flag
 * itself. If the flag is on, it starts cache operation 3 plus the crash report task; otherwise it
 * runs cache operation 0.
 */
package rallator

import app.cache.CacheOperation
import app.crash.ChannelListener
import app.crashes.CrashReportTask
import app.dispatch5.DispatchRunnable
import app.mapping.ReportMapper
import app.services4.ServiceLocator
import app.state.ApplicationState
import app.threads.ExecutorHandle
import app.util2.AppUtils
import app.execution.RequestInfoFactory

// opType 0: features ready, 1: features updated, otherwise: context changed
class RallaTorOp(
    val feature: RallaTorFeature,
    val opType: Int
) : Function0<Unit> {

    override fun invoke() {
        when (opType) {
            0 -> run {
                // This reads the flag as last set without recomputing it, so before any context
                // change or refresh it is still false.
                if (feature.earlyCaptureEnabled) {
                    val service = ServiceLocator.getCoreService()
                    val reporter = ServiceLocator.createReporter()
                    val executor = ExecutorHandle.getSingleThreadExecutor("CRASH", false)
                    val thread = ReportMapper(10)
                    val listener = ApplicationState.channelListener.value as ChannelListener?
                    val task = CrashReportTask(service, reporter, executor, thread, listener)
                    executor.execute(DispatchRunnable(task, 12))
                }
            }
            1 -> feature.refreshEarlyCapture()
            else -> {
                // Unlike refreshEarlyCapture, this branch assigns the flag every time and acts on
                // both outcomes even when the value did not change.
                val service = ServiceLocator.getNetworkService().dependencies?.lazyPreferences?.value
                val pref = service?.getBoolean("an_crash_early_capture", false)
                val enabled = pref == true && AppUtils.isChatEnabled()
                feature.earlyCaptureEnabled = enabled
                if (enabled) {
                    val cacheService = ServiceLocator.getCoreService()
                    ServiceLocator.getNetworkService().javaClass
                    RequestInfoFactory.create().execute { CacheOperation(cacheService, 3)() }
                    val service = ServiceLocator.getCoreService()
                    val reporter = ServiceLocator.createReporter()
                    val executor = ExecutorHandle.getSingleThreadExecutor("CRASH", false)
                    val thread = ReportMapper(10)
                    val listener = ApplicationState.channelListener.value as ChannelListener?
                    val task = CrashReportTask(service, reporter, executor, thread, listener)
                    // The task is wired the same way as in the features-ready branch, so the
                    // executor, mapper and listener must be kept alike in both places.
                    executor.execute(DispatchRunnable(task, 12))
                } else {
                    val cacheService = ServiceLocator.getCoreService()
                    RequestInfoFactory.create().execute { CacheOperation(cacheService, 0)() }
                }
            }
        }
    }
}
