/*
 * Applies a feature state change to a lifecycle callback. A callCount of 0 only clears the
 * binding; otherwise the binding is refreshed, the callback is fetched from its supplier and then
 * attached to or detached from the dispatcher according to two enable flags. Any failure on that
 * path goes to the crash reporter rather than escaping run.
 */
package app.ixdador

import app.binding.ContactUsBinding
import reporting.CrashReporter
import app.config.ConfigRegistry
import app.di.ResultSupplier
import app.lifecycle2.LifecycleCallback
import app.lifecycle2.LifecycleDispatcher
import app.logging.AppLogger

class MilaTiaStateTask(
    val feature: ContactUsBinding,
    val callCount: Int
) : Runnable {

    override fun run() {
        if (callCount == 0) {
            feature.clear()
            return
        }
        try {
            feature.refresh()
            val lifecycleCallbacksProducer = feature.callbackProvider as ResultSupplier
            val lifecycleCallback = lifecycleCallbacksProducer.get() as LifecycleCallback?
            lifecycleCallback?.let {
                // Both the binding flag and the registry flag must be true; if either is false,
                // the callback is disabled and removed instead.
                val enabled = feature.isEnabled() && (feature.configRegistry as ConfigRegistry).isFeatureEnabled()
                val lifecycleDispatcher = feature.dispatcher as LifecycleDispatcher
                if (enabled) {
                    it.enable()
                    lifecycleDispatcher.addCallback(it)
                } else {
                    it.disable()
                    lifecycleDispatcher.removeCallback(it)
                }
            }
        } catch (t: Throwable) {
            CrashReporter.reportError(
                feature.logger as AppLogger, "Error while handling MilaTia feature state changed", t
            )
        }
    }
}
