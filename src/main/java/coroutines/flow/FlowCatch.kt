package coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Invokes [function] with [cause]; if it throws, [cause] is attached to that exception as suppressed.
 */
internal suspend fun invokeWithCatch(
    scope: FlowCollector<Any?>,
    function: suspend (FlowCollector<Any?>, Throwable?) -> Unit,
    cause: Throwable?,
) {
    try {
        function(scope, cause)
    } catch (fromDownstream: Throwable) {
        // Skipped for the same instance, because a throwable cannot suppress itself. A null cause
        // attaches nothing.
        if (cause != null && cause !== fromDownstream) fromDownstream.addSuppressed(cause)
        throw fromDownstream
    }
}
