package app.tasks

import app.sessionsync.SessionManager2
import app.sessionsync.SessionTaskFunction

/**
 * A job step run on a queue; [kind] 4 is the session replay sync: every session ready to send
 * (logs or screenshots) is matched with its files, and each one found is sent.
 */
internal class TaskRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 4) return
        val manager = target as SessionManager2
        val withFiles = SessionTaskFunction(1, manager, SessionManager2::class.java, "getSessionFiles", "getSessionFiles()", 0, 0)
        val send = SessionTaskFunction(1, manager, SessionManager2::class.java, "syncSession", "syncSession()", 0, 1)
        manager.metadataHandler.getSessionsByStatus("READY_FOR_SYNC", "READY_FOR_SCREENSHOTS_SYNC")
            .mapNotNull { withFiles(it) }
            .forEach { send(it) }
    }
}
