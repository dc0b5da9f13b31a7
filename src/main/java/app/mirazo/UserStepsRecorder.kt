/*
 * Keeps the most recent user steps for reports. invoke holds the list's lock across trim and
 * append, so no other writer can slip in between the size check and the removal. Each half catches
 * and reports its own failure, so a failed trim still appends. getSteps returns a list built from
 * steps, or an empty list after reporting and logging a failure.
 */
package app.mirazo

import app.bugreport.util.CollectionsKt2
import app.log.Consumer
import app.session6.SessionStore
import app.text.ConcurrentMapHelper
import app.repro3.UserStep
import instabug.report.InstabugReportUtils
import java.util.Collections

// Records user steps in a synchronized list, dropping the oldest step once the limit (100 by default) is reached
internal class UserStepsRecorder : Consumer<UserStep> {
    @JvmField
    val steps: MutableList<UserStep> = Collections.synchronizedList(ArrayList<UserStep>(100))
    @JvmField
    val stepLimiter: TaskDispatcher? = null

    
    fun getSteps(): List<UserStep> {
        val result = runCatching { CollectionsKt2.copyToList(steps) }
        result.exceptionOrNull()?.let { e ->
            val msg = ConcurrentMapHelper.concat("Error while getting user steps: ", e)
            InstabugReportUtils.reportNonFatal(0, msg, e)
            SessionStore.logErrorWithCause("IBG-Core", msg, e)
        }
        return result.getOrDefault(emptyList())
    }


    
    override fun invoke(step: UserStep) {
        synchronized(steps) {
            run {
                runCatching<Unit> {
                    // The limit is 100 scaled by stepLimiter, and with stepLimiter null it stays
                    // 100. At 100 stored steps, index 0 is removed before the add, so the size
                    // stays at 100.
                    if (steps.size >= (stepLimiter?.scaleByFactor(100L)?.toInt() ?: 100))
                        steps.removeAt(0)
                }.exceptionOrNull()?.let { e ->
                    val msg = ConcurrentMapHelper.concat("Error while removing step from user steps", e)
                    InstabugReportUtils.reportNonFatal(0, msg, e)
                    SessionStore.logErrorWithCause("IBG-Core", msg, e)
                    Unit
                }
            }
            run {
                runCatching { steps.add(step) }.exceptionOrNull()?.let { e ->
                    val msg = ConcurrentMapHelper.concat("Error while adding step to user steps", e)
                    InstabugReportUtils.reportNonFatal(0, msg, e)
                    SessionStore.logErrorWithCause("IBG-Core", msg, e)
                    Unit
                }
            }
        }
    }
    
}
