package continuations

import app.common.CrashController
import app.features3.ReportHelper
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The step after the settings have arrived when cached crash reports are to be sent: kind 1 tells
 * the helper's controller ([ReportHelper.secondary]) that the unsent reports are handled.
 */
class ReportContinuation(@JvmField val helper: ReportHelper, @JvmField val kind: Int) : SuccessContinuation<Any?, Void?> {
    override fun then(settings: Any?): Task<Void?> {
        (helper.secondary as CrashController).unsentReportsSource.trySetResult(null)
        return Tasks.forResult(null)
    }
}
