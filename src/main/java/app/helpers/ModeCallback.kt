package app.helpers

import java.io.File

/** Makes the dex path entry of a file for the dex installer (the file itself); kind names the installer. */
class ModeCallback(@JvmField val kind: Int) : (File) -> Any? {
    override fun invoke(file: File): Any? = file
}
