/*
 * A file filter whose type picks one test: exact names for the baseline and validated traces, the
 * bg_anr directory, or a name suffix.
 */
package anr

import java.io.File
import java.io.FileFilter

class AnrFileFilter(private val type: Int) : FileFilter {

    override fun accept(file: File): Boolean = when (type) {
        0 -> file.name == "trace-bl.txt"
        1 -> file.name == "trace-vld.txt"
        2 -> file.isDirectory && file.name == "bg_anr"
        3 -> file.name.endsWith("-vld")
        4 -> file.name.endsWith("-osd")
        5 -> file.name.endsWith("-bl")
        else -> file.name.endsWith("-sst")
    }
}
