package tracing

import app.trace.ComposeTraceChecker
import callbacks.TraceCallback
import java.io.File
import java.util.concurrent.Executor

/**
 * Traces the compose screens while the trace config allows it: ended traces are made into entries
 * by entryFactory on the executor and reported to callback.
 */
class Tracer(
    @JvmField val traceConfig: ComposeTraceChecker,
    @JvmField val entryFactory: (File) -> Any?,
    @JvmField val callback: TraceCallback,
    @JvmField val executor: Executor
)
