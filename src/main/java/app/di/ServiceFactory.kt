/*
 * Builds arrays of handlers for four fixed slots, each exposed as a shared companion instance
 * whose index selects the branch of invoke. Slots 0 and 1 return one-element arrays whose element
 * may be null, slot 2 returns the three request handlers, and the last slot returns report
 * handlers. The SharedStore and Reporter are cached through WeakReferences and rebuilt under a
 * lock on the ServiceProvider class once collected. Callers therefore share one live instance
 * while anything still holds it and get a fresh one afterwards.
 */
package app.di

import app.model.JsonSerializer2
import app.obvazo.FeatureConfigParser
import callbacks.TraceCallback
import delivery.UploadHandler
import lambdas.IndexedFactory
import handlers.ReportHandler
import app.di.RequestHandler
import options.StoreOptions
import providers.DefaultProviders
import registry.ServiceRegistry
import reporter.Reporter
import reporting.ReporterHandler
import store.SharedStore
import tasks.TaskHandler
import tracing.Tracer
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class ServiceFactory(arity: Int, @JvmField val index: Int) : Lambda<Any>(arity), Function0<Any> {

    companion object {
        @JvmField
        val FIRST = ServiceFactory(0, 0)
        @JvmField
        val SECOND = ServiceFactory(0, 1)
        @JvmField
        val THIRD = ServiceFactory(0, 2)
        @JvmField
        val FOURTH = ServiceFactory(0, 3)
    }

    private fun createRequestHandlers(): Array<RequestHandler?> {
        val sharedStore: SharedStore?
        synchronized(ServiceProvider::class.java) {
            val sharedCacheRef = ServiceProvider.sharedCacheRef
            // The cached value goes into a local strong reference before the null check, so it
            // cannot be collected between the check and its use.
            val cachedStore = sharedCacheRef?.get() as SharedStore?
            if (cachedStore != null) {
                sharedStore = cachedStore
            } else {
                sharedStore = SharedStore(StoreOptions(7), IndexedFactory(0))
                // Only a weak reference is published, so once no handler holds the store it can be
                // collected and the next call builds a new one inside this same lock.
                ServiceProvider.sharedCacheRef = WeakReference(sharedStore)
            }
        }
        val reportSender = JsonSerializer2(sharedStore)
        val eventMapper = JsonSerializer2(IndexedFactory(11))
        val prefetchHandler = DefaultProviders.createPrefetchHandler()
        return arrayOf<RequestHandler?>(reportSender, eventMapper, prefetchHandler)
    }

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val taskHandler2: TaskHandler? = DefaultProviders.createTaskHandler()
                return arrayOf(taskHandler2)
            }
            1 -> {
                val clientConfig = ServiceRegistry.loadClientConfig()
                // A missing client config yields an array holding a single null rather than an
                // empty array.
                val featureConfigParser: FeatureConfigParser? = if (clientConfig != null) FeatureConfigParser(clientConfig, 2) else null
                return arrayOf(featureConfigParser)
            }
            2 -> {
                val requestHandlers: Array<RequestHandler?> = createRequestHandlers()
                return requestHandlers
            }
            else -> {
                // the reporter is cached weakly and rebuilt under the lock when it was collected
                var reporter: Reporter? = ServiceRegistry.reporterRef?.get() as Reporter?
                if (reporter == null) {
                    // The unlocked read above is the fast path; the lookup repeats under the lock
                    // so two threads that both saw null do not each build and publish a reporter.
                    synchronized(ServiceProvider::class.java) {
                        reporter = ServiceRegistry.reporterRef?.get() as Reporter?
                        if (reporter == null) {
                            // If the session store, trace config or client config is missing,
                            // nothing is cached and reporter stays null, so the next call tries
                            // again.
                            val sessionStore = ServiceProvider.getSessionStore()
                            if (sessionStore != null) {
                                val traceConfig = ServiceProvider.getTraceConfig()
                                val tracer = if (traceConfig != null) Tracer(traceConfig, IndexedFactory(12), TraceCallback(4), ServiceProvider.getExecutor()) else null
                                if (tracer != null) {
                                    val clientConfig = ServiceRegistry.loadClientConfig()
                                    if (clientConfig != null) {
                                        val created = Reporter(tracer, sessionStore, clientConfig, ServiceProvider.getExecutor())
                                        reporter = created
                                        // The local reference keeps the new reporter alive until
                                        // ReporterHandler wraps it, even though the registry holds
                                        // it only weakly.
                                        ServiceRegistry.reporterRef = WeakReference(created)
                                    }
                                }
                            }
                        }
                    }
                }
                // Either entry of the returned array may be null: the reporter handler when no
                // reporter could be built, the upload handler unless both upload config and client
                // are present.
                val reporterHandler = reporter?.let { ReporterHandler(it) }
                var uploadHandler: UploadHandler? = null
                val uploadConfig = DefaultProviders.getUploadConfig()
                if (uploadConfig != null) {
                    val uploadClient = DefaultProviders.getUploadClient()
                    if (uploadClient != null) {
                        uploadHandler = UploadHandler(uploadClient, uploadConfig)
                    }
                }
                return arrayOf<ReportHandler?>(reporterHandler, uploadHandler)
            }
        }
    }
}
