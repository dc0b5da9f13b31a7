package loader

import java.io.File

/**
 * Support for extending a class loader; kind names the support instance.
 */
class LoaderSupport(@JvmField val kind: Int) {
    companion object {
        /**
         * Adds the directories to the loader's native library path (its pathList's
         * nativeLibraryDirectories), telling the consumer each one added.
         */
        @JvmStatic
        fun addNativeLibraryDirectories(classLoader: ClassLoader, directories: HashSet<*>?, consumer: (Any?) -> Unit) {
            if (directories.isNullOrEmpty()) return
            val pathList = findField(classLoader, "pathList")?.get(classLoader) ?: return
            val field = findField(pathList, "nativeLibraryDirectories") ?: return
            @Suppress("UNCHECKED_CAST")
            val current = field.get(pathList) as? MutableList<File> ?: return
            for (dir in directories) {
                if (dir is File && dir !in current) {
                    current.add(0, dir)
                    consumer(dir)
                }
            }
        }

        private fun findField(target: Any, name: String): java.lang.reflect.Field? {
            var type: Class<*>? = target.javaClass
            while (type != null) {
                try {
                    return type.getDeclaredField(name).apply { isAccessible = true }
                } catch (e: NoSuchFieldException) {
                    type = type.superclass
                }
            }
            return null
        }
    }
}
