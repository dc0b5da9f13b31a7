package persistence

import java.io.File

/** Removes stored crash report files. */
object ReportPersistence {
    @JvmStatic
    fun deleteFiles(files: List<File>) {
        for (file in files) file.delete()
    }
}
