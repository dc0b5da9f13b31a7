package common

import app.defaults.KeySource
import java.io.Serializable

/**
 * The incident kind a diagnostics count is kept for (KeyCount builds "<kind>_<category>_<event>"
 * from it); kind 5 is the ANR, 23 the fatal crash. The count starts at nothing.
 */
class TaskRunnableFactory(@JvmField val kind: Int) : KeySource {
    override fun name(): String = when (kind) {
        5 -> "anr"
        23 -> "crash"
        else -> "incident$kind"
    }

    override val factory: () -> Serializable? = { null }
}
