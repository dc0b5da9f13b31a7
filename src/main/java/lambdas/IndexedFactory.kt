package lambdas

import java.io.File

/**
 * Makes a dex path entry for a file; index names the entry kind.
 */
class IndexedFactory(@JvmField val index: Int) : (File) -> Any? {
    override fun invoke(file: File): Any? = file
}
