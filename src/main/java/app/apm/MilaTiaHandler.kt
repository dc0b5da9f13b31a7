package app.apm

import android.os.Handler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A running ui trace: the renderer measuring its frames (null once it ends) and the trace
 * observer and listener lists it is registered in while it runs.
 */
class MilaTiaHandler {
    /** Measures the trace's frames; its work runs on its own handler. */
    class Renderer(@JvmField val handler: Handler)

    @JvmField
    @Volatile
    var renderer: Renderer? = null

    @JvmField
    val traceObserver: MutableList<MilaTiaHandler> = CopyOnWriteArrayList()

    @JvmField
    val traceListener: MutableList<MilaTiaHandler> = CopyOnWriteArrayList()
}
