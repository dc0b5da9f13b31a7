package core

import android.content.Context
import java.io.File

/**
 * The core's file store (its cache directory under the app's cache).
 */
object CoreServiceLocator {
    /**
     * Where the core keeps files.
     */
    class Store(private val context: Context?) {
        fun getCacheDir(): File = File(context?.cacheDir ?: File(System.getProperty("java.io.tmpdir") ?: "."), "instabug").apply { mkdirs() }
    }

    @Volatile
    private var store: Store? = null

    @JvmStatic
    fun init(context: Context) {
        store = Store(context.applicationContext ?: context)
    }

    @JvmStatic
    fun getStore(): Store = store ?: Store(app.collections.AppContextHolder.getApplicationContext())
}
