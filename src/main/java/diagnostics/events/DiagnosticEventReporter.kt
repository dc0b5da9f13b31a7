/*
 * Reports one SDK diagnostic event, but only if the ANR support flag, the SDK feature flag, chat
 * availability, the diagnostics setting and the event's own check all pass. When they do, it
 * builds an SdkEvent from the event's key and count, passes it to DiagnosticsHelper with the
 * caller's stack trace and logs the report.
 */
package diagnostics.events

import app.anr.AnrSupport
import app.core.SdkFacade
import app.defaults.KeyCount
import app.diagnostics.DiagnosticsSettings
import app.diagnostics.provider.DiagnosticsHolder
import app.diagnostics3.DiagnosticsHelper
import app.logging.EventStoreAction
import app.model2.Logger2 as AppUpdateSuccessListener
import app.services.ServiceProvider
import app.util2.AppUtils
import sdk.event.SdkEvent

internal object DiagnosticEventReporter {
    @JvmStatic
    fun report(diagnosticEvent: KeyCount) {
        if (!AnrSupport.isEnabled) {
            return
        }
        val config = DiagnosticsHolder.configProvider as DiagnosticsSettings
        if (!SdkFacade.isFeatureEnabled || !AppUtils.isChatEnabled() || !config.isDiagnosticsAvailable) {
            return
        }
        // Comparing with true means a null or false result from the check both skip the report.
        if (diagnosticEvent.factory.invoke() != true) {
            return
        }
        // The helper is built while holding the ServiceProvider class lock, so this construction
        // never overlaps other code that locks the same class.
        val params = synchronized(ServiceProvider::class.java) {
            DiagnosticsHelper(3)
        }
        val stackTrace = Thread.currentThread().stackTrace
        val key = diagnosticEvent.key
        val sdkEvent = SdkEvent(key, diagnosticEvent.count)
        DiagnosticsHelper.recordSdkEvent(stackTrace, "logEventImmediately()", sdkEvent, EventStoreAction(params, sdkEvent, 1))
        AppUpdateSuccessListener.log(String.format("SDK diagnostic event %s reported.", diagnosticEvent.toString()))
    }
}
