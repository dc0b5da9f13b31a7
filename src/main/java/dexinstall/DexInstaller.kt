/*
 * install gathers the candidate files, keeps the ones the predicate accepts and turns each into an
 * entry with the factory. It then reaches the loader's pathList by reflection and swaps the named
 * array for a longer copy. The existing entries keep their order and the new ones follow them.
 */
package dexinstall

import java.io.File

/**
 * Installs dex files into a class loader: the files the predicate accepts become path entries made by
 * the factory, appended to the array field of the loader's pathList named by fieldName.
 */
object DexInstaller {
    @JvmStatic
    fun install(
        loader: ClassLoader?,
        dexFiles: File,
        dir: File,
        suppressedExceptions: Boolean,
        factory: (File) -> Any?,
        fieldName: String,
        predicate: (Any?) -> Boolean,
    ): Boolean {
        if (loader == null) return false
        // A directory gives its direct children, and an unreadable one gives none. A plain file is
        // taken alone.
        val files = if (dexFiles.isDirectory) dexFiles.listFiles()?.toList().orEmpty() else listOf(dexFiles)
        val entries = files.filter { predicate(it) }.mapNotNull { factory(it) }
        // With nothing to add, the loader is left untouched and dir is never made.
        if (entries.isEmpty()) return false
        dir.mkdirs()
        return try {
            val pathList = field(loader, "pathList").get(loader) ?: return false
            val arrayField = field(pathList, fieldName)
            val old = arrayField.get(pathList) ?: return false
            val componentType = old.javaClass.componentType ?: return false
            val oldLength = java.lang.reflect.Array.getLength(old)
            // The copy keeps the old array's element type. For example, 3 old entries plus 2 new
            // ones make a length-5 array with the new entries at indexes 3 and 4.
            val merged = java.lang.reflect.Array.newInstance(componentType, oldLength + entries.size)
            System.arraycopy(old, 0, merged, 0, oldLength)
            entries.forEachIndexed { i, entry -> java.lang.reflect.Array.set(merged, oldLength + i, entry) }
            arrayField.set(pathList, merged)
            true
        } catch (e: Exception) {
            // Any reflection failure, including a missing field, rethrows wrapped unless
            // suppressedExceptions is true.
            if (!suppressedExceptions) throw IllegalStateException("Failed to install dex files", e)
            false
        }
    }

    /**
     * getDeclaredField sees only one class's own fields, so the search climbs superclasses; the
     * first match is made accessible.
     */
    private fun field(target: Any, name: String): java.lang.reflect.Field {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException(name)
    }
}
