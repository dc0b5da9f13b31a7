/*
 * Keeps a running network request summary in memory and persists it to SharedPreferences under
 * "network_diagnostics_wrapper". NetworkDiagnosticsTask changes the summary and requestCount, then
 * calls scheduleDump. That call either writes at once or pushes a 10-second timer back. The timer
 * later sends the write through taskRunner. The summary stays null until NetworkDiagnosticsTask
 * action 3 loads it.
 */
package diagnostics.network

import android.content.SharedPreferences
import app.converters.BoolConverter
import app.diagnostics2.DiagnosticsConfig
import app.diagnostics2.NetworkDiagnosticsConfig
import app.session6.SessionStore
import app.support2.AppHelper
import app.threads.OrderedExecutorService
import diagnostics.NetworkDiagnosticsWrapper
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.json.JSONObject

internal class NetworkDiagnostics(
    val taskRunner: OrderedExecutorService,
    networkState: NetworkDiagnosticsConfig,
    val cacheStore: AppHelper,
    scheduledExecutor: ScheduledExecutorService,
    mainThreadExecutor: Executor,
) {
    val networkState: DiagnosticsConfig = networkState
    val scheduledExecutor: ScheduledExecutorService = scheduledExecutor
    var executor: Executor? = null
    /**
     * Counts requests since the last dump; dumpToCache sets it back to zero.
     */
    var requestCount = 0
    var summary: NetworkDiagnosticsWrapper? = null
    var dumpTask: ScheduledFuture<*>? = null

    // Functions
    fun dumpToCache() {
        // Nothing is written while no request has been counted or before the summary has been
        // loaded.
        if (requestCount <= 0) return
        val summary = summary ?: return
        val editor = cacheStore.secondary as SharedPreferences.Editor?
        if (editor != null) {
            val diagnosticsJson = JSONObject()
            diagnosticsJson.put("today", JSONObject(BoolConverter.toJsonString(summary.today)))
            diagnosticsJson.put("last_active_day", JSONObject(BoolConverter.toJsonString(summary.lastActiveDay)))
            // NetworkDiagnosticsTask action 3 reads this key back, expecting the "today" and
            // "last_active_day" objects.
            editor.putString("network_diagnostics_wrapper", diagnosticsJson.toString())?.commit()
        }
        // The count resets even when no editor is available, so the next dump waits for new
        // requests.
        requestCount = 0
    }

    fun scheduleDump() {
        if (dumpTask != null) {
            // Cancelling the pending timer restarts the 10-second delay on every request. For
            // example, requests at 0s, 3s and 6s produce a single dump at about 16s. cancel(false)
            // lets a dump that has already started finish.
            dumpTask!!.cancel(false)
            dumpTask = null
        }
        // Dump right away once five requests were counted, otherwise after a 10 second delay
        if (requestCount >= 5) {
            SessionStore.logVerbose("IBG-Core", "Request count threshold reached. Dumping network diagnostics to cache")
            SessionStore.logDebug("IBG-Core", "ND: $summary")
            dumpToCache()
        } else {
            // Action 2 only hands off to taskRunner, so the write itself never runs on the
            // scheduler thread.
            dumpTask = scheduledExecutor.schedule(
                NetworkDiagnosticsTask(this@NetworkDiagnostics, 2),
                10000L,
                TimeUnit.MILLISECONDS
            )
        }
    }
}
