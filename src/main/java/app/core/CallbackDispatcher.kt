package app.core

import java.io.File

/** File facts a message send fills in when its params leave them unset. */
object CallbackDispatcher {
    /** The file's length in bytes (0 for a missing file). */
    @JvmStatic
    fun getFileSize(file: File): Int = file.length().toInt()
}
