package dex

import java.io.File

/**
 * Installs dex files into a class loader and updates its entries.
 */
interface DexInstaller {
    fun install(loader: ClassLoader, dexFile: File, optimizedDirectory: File, flag: Boolean): Boolean

    fun updateClassLoader(loader: ClassLoader, entries: HashSet<*>)
}
