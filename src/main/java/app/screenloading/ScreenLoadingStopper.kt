/*
 * Runs one of three screen-loading lifecycle steps on a ScreenLoadingBinding, chosen by kind.
 * Kinds 0 and 1 start the feature when the flag behind owner.rootView is enabled. When it is not,
 * kind 1 tears the feature down by unregistering its lifecycle callbacks, evicting the trace cache
 * and clearing the loading table. Any other kind persists every cached trace and empties the
 * cache. Errors in teardown and persistence are reported through CrashReporter instead of escaping
 * to the thread running this.
 */
package app.screenloading

import app.binding.ScreenLoadingBinding
import reporting.CrashReporter
import app.featureflags.FeatureFlags
import app.featureflags.FeatureFlagsProvider
import app.lifecycle.ScreenLoadingLifecycleCallbacks
import app.lifecycle.MilaTiaLifecycleListener
import app.lifecycle2.LifecycleDispatcher
import app.logger.AppLogger
import app.screen2.ScreenLoadingWrapper
import app.screen2.UiLoadingTraceStore
import app.mirazo.TaskDispatcher

class ScreenLoadingStopper(@JvmField val owner: ScreenLoadingBinding, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val owner = owner
        when (kind) {
            0 -> {
                if (((owner.rootView as FeatureFlags) as FeatureFlagsProvider).isEnabled()) {
                    owner.start()
                }
            }
            1 -> {
                if (((owner.rootView as FeatureFlags) as FeatureFlagsProvider).isEnabled()) {
                    owner.start()
                } else {
                    // Teardown removes both callbacks from the dispatcher in loadingStore and
                    // nulls the fields, so a later persist run finds no store and does nothing.
                    try {
                        val loader = owner.featureFlags as ScreenLoadingLifecycleCallbacks?
                        val registrar = owner.loadingStore as LifecycleDispatcher
                        if (loader != null) {
                            registrar.removeCallback(loader)
                        }
                        val store = owner.modelProvider as UiLoadingTraceStore?
                        if (store != null) {
                            store.cache.evictAll()
                        }
                        // The fields are nulled even when they were already null, which keeps
                        // repeated teardowns harmless.
                        owner.featureFlags = null
                        owner.modelProvider = null
                        val section = owner.section as MilaTiaLifecycleListener?
                        if (section != null) {
                            registrar.removeCallback(section)
                        }
                        owner.section = null
                        (owner.metrics as TaskDispatcher).clearApmLoadingTable()
                    } catch (error: Throwable) {
                        CrashReporter.reportError(owner.startAction as AppLogger, "Error while stopping screenLoading feature", error)
                    }
                }
            }
            else -> {
                try {
                    val store = owner.modelProvider as UiLoadingTraceStore?
                    if (store != null) {
                        val cache = store.cache
                        // Each trace in the cache's snapshot is persisted before evictAll runs, so
                        // cached traces are written out rather than dropped.
                        for (trace in cache.snapshot().values) {
                            store.persistTrace(trace as ScreenLoadingWrapper)
                        }
                        cache.evictAll()
                    }
                } catch (error: Throwable) {
                    CrashReporter.reportError(owner.startAction as AppLogger, "An error occurred while caching screenLoading traces", error)
                }
            }
        }
    }
}
