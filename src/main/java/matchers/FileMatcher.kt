package matchers

import java.io.File
import java.io.FileFilter

/**
 * Accepts report files of a kind: 7 crash reports ("crash" json files); other kinds any file.
 */
class FileMatcher(@JvmField val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (kind) {
        7 -> file.isFile && file.name.startsWith("crash") && file.name.endsWith(".json")
        else -> file.isFile
    }
}
