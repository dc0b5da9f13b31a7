package media

import clips.VideoClip
import java.io.File

/**
 * Gathers video clips waiting for upload into one local folder (made when missing), so that a
 * retry finds each clip there.
 */
object CursorUtils {
    @JvmStatic
    fun process(directoryPath: String?, clips: List<*>) {
        if (directoryPath == null) return
        val directory = File(directoryPath)
        if (!directory.exists() && !directory.mkdirs()) return
        for (item in clips) {
            val clip = item as? VideoClip ?: continue
            val file = clip.file
            if (file != null && file.exists() && file.parentFile != directory) {
                val moved = File(directory, file.name)
                if (file.renameTo(moved)) {
                    clip.file = moved
                }
            }
            clip.directory = directory.path
        }
    }
}
