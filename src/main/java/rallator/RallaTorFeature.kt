/*
 * Listens to lifecycle and core events and keeps an early crash capture flag in step with a stored
 * preference and the chat check. Context changes and feature events are handed to RallaTorOp or a
 * MultiTaskLambda, each run on the "early-crashes-lifecycle-op-exec" thread. refreshEarlyCapture
 * recomputes the flag. When the flag turns off, it also runs a cache operation with code 0 through
 * a request executor.
 */
package rallator

import android.content.Context
import app.events.LifecycleListener
import app.features2.CoreEvent
import app.features.FeatureUpdate
import app.features2.FeaturesFetchedEvent
import app.features.FeaturesReady
import app.cache.CacheOperation
import app.threads.ExecutorHandle
import app.lambda.MultiTaskLambda
import app.util2.AppUtils
import app.services4.ServiceLocator
import anr.TaskRunnable
import app.execution.RequestInfoFactory

class RallaTorFeature : LifecycleListener {

    /**
     * This is true only when the "an_crash_early_capture" preference is true and chat is enabled,
     * as of the last recompute.
     */
    var earlyCaptureEnabled: Boolean = false

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDismiss() {
    }

    override fun onAttach(context: Context) {
    }

    override fun onContextChanged(context: Context) {
        val op = RallaTorOp(this, 2)
        ExecutorHandle.runOnThread("early-crashes-lifecycle-op-exec", TaskRunnable(op, 6))
    }

    override fun onStateChanged(sdkCoreEvent: CoreEvent) {
        if (sdkCoreEvent == FeaturesReady.instance) {
            val op = RallaTorOp(this, 0)
            ExecutorHandle.runOnThread("early-crashes-lifecycle-op-exec", TaskRunnable(op, 6))
        } else if (sdkCoreEvent is FeatureUpdate) {
            val op = RallaTorOp(this, 1)
            ExecutorHandle.runOnThread("early-crashes-lifecycle-op-exec", TaskRunnable(op, 6))
        } else if (sdkCoreEvent is FeaturesFetchedEvent) {
            val op = MultiTaskLambda(28, sdkCoreEvent, this)
            ExecutorHandle.runOnThread("early-crashes-lifecycle-op-exec", TaskRunnable({ op() }, 6))
        }
    }

    fun refreshEarlyCapture() {
        val service = ServiceLocator.getNetworkService().dependencies?.lazyPreferences?.value
        val pref = service?.getBoolean("an_crash_early_capture", false)
        // A missing network dependency or preference makes pref null, which counts as false.
        val newEnabled = pref == true && AppUtils.isChatEnabled()
        // Only a change acts here: turning on just stores the flag, while turning off also starts
        // cache operation 0.
        if (newEnabled != this.earlyCaptureEnabled) {
            this.earlyCaptureEnabled = newEnabled
            if (!newEnabled) {
                val cacheService = ServiceLocator.getCoreService()
                RequestInfoFactory.create().execute { CacheOperation(cacheService, 0)() }
            }
        }
    }

    companion object {
        /** The fetched features may change the early capture flag: it is read again. */
        @JvmStatic
        fun updateEnabledState(feature: RallaTorFeature) = feature.refreshEarlyCapture()
    }
}
