package reporter

import app.support3.DatabaseManager
import app.trace.ComposeTraceChecker
import java.util.concurrent.Executor
import tracing.Tracer

/**
 * Builds the compose spans' report of a session from the tracer's traces stored in the SDK's
 * database, on the executor, while the client config allows tracing.
 */
class Reporter(
    @JvmField val tracer: Tracer,
    @JvmField val sessionStore: DatabaseManager,
    @JvmField val clientConfig: ComposeTraceChecker,
    @JvmField val executor: Executor
)
