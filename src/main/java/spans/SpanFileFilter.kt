package spans

import java.io.File
import java.io.FileFilter

/** Accepts span directories: kind 1 directories only, any other kind every file. */
class SpanFileFilter(private val kind: Int = 0) : FileFilter {
    override fun accept(file: File): Boolean = if (kind == 1) file.isDirectory else true
}
