package registry

import app.trace.ComposeTraceChecker
import java.lang.ref.WeakReference
import reporter.Reporter

/**
 * The compose spans feature's registered client config and its weakly held reporter (made again by
 * the service factory once collected).
 */
object ServiceRegistry {
    /** Registered when the feature's config is built; null before. */
    @JvmField
    var clientConfig: ComposeTraceChecker? = null

    @JvmField
    var reporterRef: WeakReference<Reporter>? = null

    @JvmStatic
    fun loadClientConfig(): ComposeTraceChecker? = clientConfig
}
