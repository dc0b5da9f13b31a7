package compat

import loader.LoaderSupport

/**
 * Class-loader compatibility steps; kind names the step (as a predicate it accepts dex-like files).
 */
class CompatHelper(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        val name = value?.toString() ?: return false
        return name.endsWith(".dex") || name.endsWith(".apk") || name.endsWith(".zip") || name.endsWith(".jar")
    }

    companion object {
        /**
         * Adds the entries (native library directories) to the loader, telling the strategy each one
         * when it is a function.
         */
        @JvmStatic
        fun patchLoader(loader: ClassLoader, entries: HashSet<*>, strategy: Any?) {
            @Suppress("UNCHECKED_CAST")
            val consumer = strategy as? (Any?) -> Unit ?: { _: Any? -> }
            LoaderSupport.addNativeLibraryDirectories(loader, entries, consumer)
        }
    }
}
