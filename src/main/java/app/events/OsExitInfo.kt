/*
 * Immutable record of a process exit: reason code, timestamp, importance and a trace source,
 * printed under the name OSExitInfo.
 */
package app.events

import app.dispatch.SwitchLambda

data class OsExitInfo(
    val internalReason: Int,
    val timestamp: Long,
    val importance: Int,
    val traceStream: SwitchLambda
) {
    override fun toString(): String {
        return "OSExitInfo(internalReason=$internalReason, " +
                "timestamp=$timestamp, " +
                "importance=$importance, " +
                "traceStream=$traceStream)"
    }
}
