/*
 * Resolves a session's folder as parentDir/sessionId, plus the log, checkpoint log and screenshot
 * archive files inside it.
 */
package app.sessionsync

import java.io.File

internal class SessionDir(
    val parentDir: File,
    val sessionId: String
) {

    fun getCpLogsFile() = File(getDir(), "logs-cp.txt")

    fun getLogsFile() =
        File(getDir(), "logs.txt")

    fun getScreenshotsZip() = File(getDir(), "screenshots-cp.zip")

    fun getDir() = File(parentDir, sessionId)

}
