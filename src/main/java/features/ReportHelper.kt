package features

import app.collections.AppContextHolder
import java.util.Collections
import java.util.EnumSet

/**
 * Which kinds of report the SDK is on for: crash, error and ANR reports follow the app's
 * settings; the others (crash shield, thread check) are off until turned on here.
 */
object ReportHelper {
    private val enabled: MutableSet<ReportType> = Collections.synchronizedSet(EnumSet.noneOf(ReportType::class.java))

    @JvmStatic
    fun isEnabled(type: ReportType): Boolean = when (type) {
        ReportType.CrashReport -> AppContextHolder.crashReportEnabled || type in enabled
        ReportType.ErrorReport -> AppContextHolder.errorReportEnabled || type in enabled
        ReportType.AnrReport -> AppContextHolder.anrReportEnabled || type in enabled
        else -> type in enabled
    }

    @JvmStatic
    fun setEnabled(type: ReportType, on: Boolean) {
        if (on) enabled.add(type) else enabled.remove(type)
    }
}
