package flows

import flowhandlers.FlowHandler
import java.lang.ref.WeakReference

/**
 * Services of app flows: the end-flow handler (weakly held), the flows cache, the core config and the
 * session provider (null until set).
 */
object FlowsServiceLocator {
    @JvmField
    var endFlowHandlerReference: WeakReference<Any?>? = null

    @Volatile
    private var cacheHandler: Any? = null

    @Volatile
    private var coreConfig: Any? = null

    @Volatile
    private var sessionProvider: Any? = null

    @JvmStatic
    fun set(cache: Any?, config: Any?, sessions: Any?) {
        cacheHandler = cache
        coreConfig = config
        sessionProvider = sessions
    }

    @JvmStatic
    fun getFlowsCacheHandler(): Any? = cacheHandler

    @JvmStatic
    fun getCoreConfig(): Any? = coreConfig

    @JvmStatic
    fun getSessionProvider(): Any? = sessionProvider

    /**
     * The handler that records flow operations into the cache (when the cache is a map, by flow name).
     */
    @JvmStatic
    fun createFlowHandler(cache: Any?): FlowHandler = object : FlowHandler {
        override fun handle(flowName: String?, value: Any?) {
            @Suppress("UNCHECKED_CAST")
            (cache as? MutableMap<String?, Any?>)?.put(flowName, value)
        }
    }
}
