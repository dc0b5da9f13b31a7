package app.terminations

import java.io.Serializable

/**
 * What a session's terminations folder keeps of the app's last state: when it was taken, whether
 * the app had crashed, was in the foreground, the ANR states seen, and the state data to attach.
 */
class TerminationSnapshot(
    val timestamp: Long,
    val hasCrashed: Boolean,
    val wasInForeground: Boolean,
    val anrStates: List<Boolean>,
    val snapshotData: String?
) : Serializable {
    override fun toString(): String =
        "TerminationSnapshot(timestamp=$timestamp, hasCrashed=$hasCrashed, wasInForeground=$wasInForeground, anrStates=$anrStates)"

    companion object {
        private const val serialVersionUID = 1L
    }
}
