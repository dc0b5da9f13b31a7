package app.utils

import android.content.Context
import java.io.File

/** Request parameter helpers of the chat requests: entries that go in only when they apply. */
object CacheDirs {

    /** Puts the entry only when the condition holds. */
    @JvmStatic
    fun <V> putIf(map: MutableMap<String, V>, key: String, value: V, condition: () -> Boolean) {
        if (condition()) map[key] = value
    }

    /** Puts the value's text only when there is a value. */
    @JvmStatic
    fun putIfNotNull(map: MutableMap<String, in String>, key: String, value: Any?) {
        if (value != null) map[key] = value.toString()
    }

    // Incident files
    /** The folder of incident [id] of type [type], as the incident store keeps it. */
    @JvmStatic
    fun incidentDirectory(context: Context, type: String, id: String): File =
        storage.CacheDirs.reportFile(context, type, id)

    /** The file [name] in the folder [dir]. */
    @JvmStatic
    fun childFile(dir: File, name: String): File = File(dir, name)

    /**
     * Moves the incident [id]'s attachment [file] into its folder [dir]: the new path and whether it
     * is stored encrypted (never, in this build). The old path when it can't be moved; a null path
     * when the file is gone.
     */
    @JvmStatic
    fun moveAttachment(context: Context, id: String, dir: File, file: File): Pair<String?, Boolean> {
        if (!file.exists()) return null to false
        dir.mkdirs()
        val target = File(dir, file.name)
        return (if (file.renameTo(target)) target.path else file.path) to false
    }
}
