package app.capture

import app.gson.GsonHolder
import com.sendbird.android.internal.stats.LocalCacheStat
import java.io.File

object CaptureUtils {

    /** The terminations ("trm") directory inside a session directory. */
    @JvmStatic
    fun getTrmDir(sessionDirectory: File): File =
        File("${sessionDirectory.absolutePath}${File.separator}trm")

    // stored daily stats
    /** The local-cache stat stored as [json]; null when the text is not one. */
    @JvmStatic
    fun parseLocalCacheStat(json: String): LocalCacheStat? =
        try {
            GsonHolder.gson.fromJson(json, LocalCacheStat::class.java)
        } catch (e: RuntimeException) {
            null
        }
}
