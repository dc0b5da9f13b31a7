package classloading

import java.io.File

/**
 * Adds code to a class loader: dex files and native library directories.
 */
interface ClassLoaderInstaller {
    fun makePathElements(dexPathList: Any?, files: ArrayList<*>?, suppressedExceptions: ArrayList<*>?): Array<Any?>?

    fun addNativeLibraryDirectories(classLoader: ClassLoader, obj: HashSet<*>?)

    fun installDexes(loader: ClassLoader?, dexFiles: File, dir: File, suppressedExceptions: Boolean): Boolean
}
