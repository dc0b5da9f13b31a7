package reflect

import dexinstall.DexInstaller
import java.io.File
import java.lang.reflect.Method

/**
 * Reflection helpers: classes and methods found by name (null when absent), and dex installation.
 */
object Hashing {
    @JvmStatic
    fun findClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    @JvmStatic
    fun findMethod(type: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? = try {
        type.getMethod(name, *parameterTypes)
    } catch (e: NoSuchMethodException) {
        null
    }

    /**
     * Installs the dex files through [DexInstaller]: factory makes path entries from files, predicate
     * accepts the files (both functions; others make and accept nothing).
     */
    @JvmStatic
    fun installDex(loader: ClassLoader, dexFile: File, optimizedDirectory: File, flag: Boolean, factory: Any?, fieldName: String, predicate: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val make = factory as? (File) -> Any? ?: { _: File -> null }
        @Suppress("UNCHECKED_CAST")
        val accept = predicate as? (Any?) -> Boolean ?: { _: Any? -> false }
        return DexInstaller.install(loader, dexFile, optimizedDirectory, flag, make, fieldName, accept)
    }
}
