package files

import android.content.Context
import android.net.Uri
import app.collections.AppContextHolder
import java.io.File

/**
 * Reads a kept state file back as text: a file Uri (or a bare path) from disk, any other Uri
 * through the app's content resolver.
 */
class StateReader(@JvmField val uri: Uri, @JvmField val kind: Int) {

    fun read(): String? {
        val scheme = uri.scheme
        if (scheme == null || scheme == "file") {
            val path = uri.path ?: return null
            val file = File(path)
            return if (file.exists()) file.readText() else null
        }
        val context: Context = AppContextHolder.getApplicationContext() ?: return null
        return context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
