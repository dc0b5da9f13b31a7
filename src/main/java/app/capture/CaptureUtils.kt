package app.capture

import java.io.File

object CaptureUtils {

    /** The terminations ("trm") directory inside a session directory. */
    @JvmStatic
    fun getTrmDir(sessionDirectory: File): File =
        File("${sessionDirectory.absolutePath}${File.separator}trm")
}
