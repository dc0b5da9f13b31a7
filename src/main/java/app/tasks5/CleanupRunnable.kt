/*
 * Runs one of three steps on a ManualLocationRunnable, chosen by kind. Teardown removes the flow
 * listener from the shared state holder, the session flow from the APM handler's set and the
 * session listener from the registry. It then nulls both fields and invokes the stop callback's
 * FlowAction if one is returned. When the feature is enabled, kind 0 and the default both call
 * cancelAction instead.
 */
package app.tasks5

import velretia.VelreTiaConfig
import app.di.ServiceProvider
import app.flow.FlowAction

class CleanupRunnable(@JvmField val owner: ManualLocationRunnable, @JvmField val kind: Int) : Runnable {
    // kind 0 tears down the registrations when the feature is off, 1 runs the start callback,
    // any other value re-checks the feature
    override fun run() {
        when (kind) {
            0 -> {
                val target = owner
                // With the feature enabled the registrations are kept, and only cancelAction runs.
                if ((target.config as VelreTiaConfig).isFeatureEnabled()) {
                    target.cancelAction()
                } else {
                    (ServiceProvider.getStateHolder().activeListeners as MutableSet<Any?>).remove(target.flowListener)
                    val sessionFlow = target.sessionFlow
                    if (sessionFlow != null) {
                        val apmHandler = target.apmHandler
                        (apmHandler.sessionFlows as MutableSet<Any?>).remove(sessionFlow)
                    }
                    // The fields are nulled even if nothing was registered, so a repeated run
                    // skips the removals.
                    target.sessionFlow = null
                    val sessionListener = target.sessionListener
                    if (sessionListener != null) {
                        val listenerRegistry = target.listenerRegistry
                        listenerRegistry.listeners.remove(sessionListener)
                    }
                    target.sessionListener = null
                    // The provider may return null, in which case nothing is invoked; otherwise
                    // the action receives Unit.
                    val callback = target.stopCallback.invoke() as FlowAction?
                    if (callback != null) {
                        callback.invoke(Unit)
                    }
                }
            }
            1 -> {
                val target = owner
                // This path does not check the feature flag; the start action runs whenever the
                // provider returns one.
                val callback = target.startCallback.invoke() as FlowAction?
                if (callback != null) {
                    callback.invoke(Unit)
                }
            }
            else -> {
                val target = owner
                if ((target.config as VelreTiaConfig).isFeatureEnabled()) {
                    target.cancelAction()
                }
            }
        }
    }
}
