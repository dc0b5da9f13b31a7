/*
 * Delivers one message to a fixed list of receivers in order. The first receiver that throws stops
 * delivery to the rest, and its error is reported as a non-fatal and logged under IBG-Core.
 */
package app.log

import app.session6.SessionStore
import helpers.ConcurrentMapHelper
import instabug.report.InstabugReportUtils

class LogDistributor(vararg receivers: Consumer<*>) {
    val receivers: List<Consumer<*>> = receivers.toList()

    fun dispatch(message: Any?) {
        try {
            for (receiver in receivers) {
                @Suppress("UNCHECKED_CAST")
                (receiver as Consumer<Any?>).invoke(message)
            }
        } catch (e: Throwable) {
            val msg = ConcurrentMapHelper.withMessage("Error while distribute logs to receivers", e)
            InstabugReportUtils.reportNonFatalInternal(0, msg, e)
            SessionStore.logErrorWithCause("IBG-Core", msg, e)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
