package tracing

import metrics.MetricsCollector
import java.util.concurrent.Executor

/**
 * Sends the traces of one session: built with the session's id, its holder and metrics, and the
 * executors its steps run on.
 */
class SessionSender(
    @JvmField val sessionId: Long,
    @JvmField val holder: Any?,
    @JvmField val metrics: MetricsCollector,
    @JvmField val bridge: Any?,
    @JvmField val binder: ExecutorBinder,
    @JvmField val webViewExecutor: Executor?,
    @JvmField val sharedExecutor: Executor?,
    @JvmField val services: Any?,
)
