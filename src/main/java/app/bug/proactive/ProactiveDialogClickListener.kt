/*
 * Handles a press on the proactive reporting dialog, choosing by its type which job to queue on
 * the executor of the listener held in the activity's a_2 field. Type 0 queues a
 * ProactiveReportingTask with type 1 and then finishes the activity; any other type queues a
 * TaskRunnable instead.
 */
package app.bug.proactive

import android.content.DialogInterface
import app.task.TaskRunnable
import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity
import java.lang.ref.WeakReference

class ProactiveDialogClickListener(
    val activity: ProactiveReportingDialogActivity,
    val type: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (type == 0) {
            val listener = activity.a_2 as ActivityTabListener?
            if (listener != null) {
                listener.executor.execute(
                    ProactiveReportingTask(listener, 1)
                )

                // Finishing is skipped if the weak reference has been cleared.
                val reference = listener.activityRef as WeakReference<*>?
                if (reference != null) {
                    val view = reference.get() as ProactiveReportingView?
                    if (view != null) {
                        (view as ProactiveReportingDialogActivity).finishActivity()
                    }
                }
            }
        } else {
            val listener = activity.a_2 as ActivityTabListener?
            if (listener != null) {
                listener.executor.execute(
                    TaskRunnable(listener, activity.c, activity.d, 14)
                )
            }
        }
    }
}
