package persistence

import java.io.File

/** Helpers over the crash report directories. */
object ReportFileStore {
    /** The listed files, empty when the listing failed (null). */
    @JvmStatic
    fun asList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
}
