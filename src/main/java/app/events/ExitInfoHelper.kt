package app.events

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import app.dispatch.SwitchLambda

/**
 * Reads the process exit records the OS keeps for this app (API 30 and up; none before), newest
 * first as the OS gives them, each as an [OsExitInfo] whose trace stream is read on demand.
 */
class ExitInfoHelper {

    /** The exit records read; [exits] and [infoList] are the same list under its callers' names. */
    class ExitInfos(val exitInfos: List<OsExitInfo>) {
        val exits: List<OsExitInfo> get() = exitInfos
        val infoList: List<OsExitInfo> get() = exitInfos
    }

    /** The records between [since] and [until] (epoch millis, both included). */
    fun extract(context: Context, since: Long, until: Long): ExitInfos = collect(context, since, until)

    companion object {
        @JvmStatic
        fun collect(context: Context, since: Long, until: Long): ExitInfos =
            ExitInfos(read(context).filter { it.timestamp in since..until })

        /** Every record the OS keeps, narrowed by [selector]. */
        @JvmStatic
        fun extract(context: Context, selector: (List<OsExitInfo>) -> List<OsExitInfo>): ExitInfos =
            ExitInfos(selector(read(context)))

        private fun read(context: Context): List<OsExitInfo> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                ?: return emptyList()
            val records: List<ApplicationExitInfo> =
                activityManager.getHistoricalProcessExitReasons(context.packageName, 0, 0)
            // Selector 20 of SwitchLambda opens the record's trace stream when invoked.
            return records.map { OsExitInfo(it.reason, it.timestamp, it.importance, SwitchLambda(it, 20)) }
        }
    }
}
