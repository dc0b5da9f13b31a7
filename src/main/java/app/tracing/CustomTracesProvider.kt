package app.tracing

import app.diagnostics5.DiagnosticsController
import app.model2.CoreConfigHolder
import app.sync.SyncProvider
import net.ellazo.Header2
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * A concrete implementation of the [SyncProvider] interface that is responsible for building the payload for custom traces.
 */
internal class CustomTracesProvider : SyncProvider {

    /**
     * One TracesMapper is shared through a weak registry entry, looked up and created under
     * TraceRegistry.lock; if the entry has been collected, a new mapper is created and registered.
     */
    private val tracesMapper: TracesMapper = synchronized(TraceRegistry.lock) {
        (TraceRegistry.tracesByName["TracesMapper"]?.get() as? TracesMapper)
            ?: TracesMapper().also {
                TraceRegistry.tracesByName["TracesMapper"] = WeakReference(it)
            }
    }

    /**
     * The Boolean is true when no trace JSON was built, and the header then carries an empty
     * object.
     */
    override fun buildSyncPayload(): Pair<Header2, Boolean> {
        return run {
            val diagnostics =
                TraceRegistry.currentDiagnostics().takeIf { CoreConfigHolder.getInstance().tracingEnabled }

            // Tracing disabled gives a null controller and so an empty list; an empty list maps to
            // null, and traces with duration -1 are dropped.
            diagnostics
                .obtainFinishedTraces()
                .takeIf { it.isNotEmpty() }
                ?.filter { it.duration != -1L }
                ?.let { tracesMapper.mapToJson(it) }
        }.let { tracesJson ->
            Header2("custom_traces", tracesJson ?: JSONObject()) to (tracesJson == null)
        }
    }

    /**
     * Retrieves a list of finished traces from the [DiagnosticsController].
     *
     * @return A list of [TraceItem] objects representing the finished traces.
     */
    private fun DiagnosticsController?.obtainFinishedTraces(): List<TraceItem> {
        // The buffer is read under the controller's own lock.
        return this?.let { controller ->
            synchronized(controller.lock) { controller.traceBuffer.getAll() }
        }.orEmpty()
    }
}
