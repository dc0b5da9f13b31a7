package app.tracing

import app.diagnostics5.DiagnosticsController
import java.lang.ref.WeakReference

/**
 * The tracing parts shared by name, held weakly and looked up or made under [lock]; the
 * diagnostics controller is one of them.
 */
object TraceRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val tracesByName: MutableMap<String, WeakReference<Any>> = HashMap()

    private const val CONTROLLER = "DiagnosticsController"

    /** The shared diagnostics controller, made when none is held. */
    @JvmStatic
    fun getDiagnosticsController(): DiagnosticsController = synchronized(lock) {
        (tracesByName[CONTROLLER]?.get() as? DiagnosticsController)
            ?: DiagnosticsController().also { tracesByName[CONTROLLER] = WeakReference(it) }
    }

    /** The diagnostics controller of the running session. */
    @JvmStatic
    fun currentDiagnostics(): DiagnosticsController? = getDiagnosticsController()
}
