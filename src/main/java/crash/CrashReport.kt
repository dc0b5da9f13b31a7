package crash

import android.net.Uri

/**
 * A crash report: its id (null until stored), where it is on its way to the server, and what the
 * app added to it (console log lines, files by name).
 */
class CrashReport(var id: String? = null) {
    @Volatile
    var state: CrashState = CrashState.NOT_AVAILABLE
    val consoleLog: MutableList<Any?> = ArrayList()
    val fileAttachments: MutableMap<Uri, String> = LinkedHashMap()
}
