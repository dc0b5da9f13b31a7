/*
 * Listens to SDK lifecycle callbacks. When features are fetched, it passes the diagnostics
 * configuration to the shared syncer. On stop, it reads the OS exit records, turns each record's
 * internal reason into a calibration event and reports every event. The other callbacks do
 * nothing.
 */
package app.exitreason

import android.content.Context
import app.core.InstabugFacade
import app.events.ExitInfoHelper
import app.events.LifecycleListener
import app.features2.CoreEvent
import app.features2.FeaturesFetchedEvent
import compat.AnrSupport
import diagnostics.DiagnosticsHolder

internal class ExitReasonReporter : LifecycleListener {

    override fun onAttach(context: Context) {
        // Do nothing
    }

    override fun onStart() {
        // Do nothing
    }

    override fun onContextChanged(context: Context) {
        // Do nothing
    }

    override fun onStateChanged(sdkCoreEvent: CoreEvent) {
        if (sdkCoreEvent is FeaturesFetchedEvent) {
            val configurationSyncer = DiagnosticsHolder.configurationSyncer
            configurationSyncer.sync(sdkCoreEvent.diagnosticsFeaturesConfig)
        }
    }

    override fun onStop() {
        val context = InstabugFacade.getContext() ?: return
        if (!AnrSupport.isSupported()) return

        // The sequence is lazy, so each exit record is mapped and reported one at a time as
        // forEach pulls it.
        val events = ExitInfoHelper.extract(context, exitInfoSelector).exitInfos
            .asSequence()
            .map(internalReasonProperty)
            .map(capturedOsMapperFactory)
        val reporter = DiagnosticsHolder.reporter
        events.forEach { event -> reporter.report(event) }
    }

    override fun onDismiss() {
    }
}
