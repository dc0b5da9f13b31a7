package app.dispatch5

import android.view.View
import android.widget.ProgressBar
import app.async.ListTransform
import app.async.SessionSyncer
import app.crashes.CrashReportTask
import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment

/**
 * A step posted to a thread, chosen by [type]:
 * 7 hides the live shows list's loading bar once a page has come back (on the UI thread);
 * 12 runs a crash report task on the executor it was queued on;
 * 18 syncs the offline sessions through the session filter [target] (on the background executor).
 */
class DispatchRunnable(private val target: Any?, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            7 -> ((target as OngoingLiveShowsFragment).binding.handler as ProgressBar).visibility = View.GONE
            12 -> (target as CrashReportTask).run()
            18 -> SessionSyncer.syncOfflineSessions(target as ListTransform)
        }
    }
}
