package directories

import app.collections.AppContextHolder
import java.io.File

/** The SDK's attachments directory (files/instabug/), made when first asked; null with no context. */
class DirectoryProvider private constructor() {
    fun getDirectory(): File? {
        val context = AppContextHolder.getApplicationContext() ?: return null
        val dir = File(context.filesDir, "instabug")
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }

    companion object {
        private val instance = DirectoryProvider()

        @JvmStatic
        fun getInstance(): DirectoryProvider = instance
    }
}
