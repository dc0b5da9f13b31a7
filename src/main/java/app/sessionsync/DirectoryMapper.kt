/*
 * Maps a SessionDir to the result of getCpLogsFile in mode 0, or getScreenshotsZip in any other
 * mode; FIRST and SECOND are shared instances for each.
 */
package app.sessionsync

import kotlin.jvm.internal.Lambda

internal class DirectoryMapper(
    arity: Int,
    val mode: Int
) : Lambda<Any?>(arity), Function1<SessionDir, Any?> {

    override fun invoke(dir: SessionDir): Any? {
        return when (mode) {

            0 -> dir.getCpLogsFile()

            else -> dir.getScreenshotsZip()
        }
    }
    companion object {

        @JvmField
        val FIRST = DirectoryMapper(1, 0)

        @JvmField
        val SECOND = DirectoryMapper(1, 1)
    }
}
