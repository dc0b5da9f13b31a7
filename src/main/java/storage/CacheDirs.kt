package storage

import android.content.Context
import java.io.File

/** Where incidents keep their files: one folder per incident, under its type's folder. */
object CacheDirs {
    /** The folder of incident [id] of type [type] (made on first use). */
    @JvmStatic
    fun reportFile(context: Context, type: String, id: String): File =
        File(File(File(context.filesDir, "incidents"), type), id).apply { mkdirs() }
}
