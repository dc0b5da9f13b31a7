package registry

import java.lang.ref.WeakReference

/**
 * The APM event handlers (weakly held, rebuilt when gone), their data store and cache config, and the
 * default handler.
 */
object ComponentRegistry {
    @JvmField
    var flowHandlerRef: WeakReference<Any?>? = null

    @JvmField
    var simpleHandlerRef: WeakReference<Any?>? = null

    @Volatile
    private var dataStore: Any? = null

    @Volatile
    private var cacheConfig: Any? = null

    @Volatile
    private var defaultHandler: Any? = null

    @JvmStatic
    fun configure(store: Any?, config: Any?, handler: Any?) {
        dataStore = store
        cacheConfig = config
        defaultHandler = handler
    }

    @JvmStatic
    fun getDataStore(): Any? = dataStore

    @JvmStatic
    fun getCacheConfig(): Any? = cacheConfig

    @JvmStatic
    fun getDefaultHandler(): Any? = defaultHandler

    /**
     * The handler events of the store go to.
     */
    @JvmStatic
    fun createHandler(store: Any?): handlers.EventHandler = handlers.BasicEventHandler(store, cacheConfig, 0)
}
