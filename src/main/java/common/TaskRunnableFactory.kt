package common

import app.defaults.KeySource
import java.io.Serializable

/**
 * The incident kind a diagnostics count is kept for (KeyCount builds "<kind>_<category>_<event>"
 * from it); kind 5 is the ANR. The count starts at nothing.
 */
class TaskRunnableFactory(@JvmField val kind: Int) : KeySource {
    override fun name(): String = when (kind) {
        5 -> "anr"
        else -> "incident$kind"
    }

    override val factory: () -> Serializable? = { null }
}
