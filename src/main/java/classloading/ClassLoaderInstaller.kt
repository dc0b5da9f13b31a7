package classloading

import dex.DexInstaller
import java.io.File

/**
 * Adds code to a class loader: dex files and native library directories. As a [DexInstaller]
 * (the installer CommonUtils picks by API level) install and updateClassLoader are these steps.
 */
interface ClassLoaderInstaller : DexInstaller {
    fun makePathElements(dexPathList: Any?, files: ArrayList<*>?, suppressedExceptions: ArrayList<*>?): Array<Any?>?

    fun addNativeLibraryDirectories(classLoader: ClassLoader, obj: HashSet<*>?)

    fun installDexes(loader: ClassLoader?, dexFiles: File, dir: File, suppressedExceptions: Boolean): Boolean

    override fun install(loader: ClassLoader, dexFile: File, optimizedDirectory: File, flag: Boolean): Boolean =
        installDexes(loader, dexFile, optimizedDirectory, flag)

    override fun updateClassLoader(loader: ClassLoader, entries: HashSet<*>) = addNativeLibraryDirectories(loader, entries)
}
