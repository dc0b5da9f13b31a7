/*
 * Serves as two shared function objects chosen by kind: one stores a termination state, and the
 * other tests a pair.
 */
package singletons

import appcontext.ContextHolder
import audience.AudienceTarget
import app.registry2.ObjectRegistry
import storage.TerminationStorage
import app.termination.TerminationState

/** Callbacks for handling a termination and for keeping pairs whose second value is non-null. */
class SessionCallbacks(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        KIND_TERMINATION -> {
            val state = p1 as TerminationState
            // Clears the report config before storing, and the state object is changed in place.
            state.reportConfig = null
            val context = ContextHolder.getContext()
            // Without a context nothing is saved, yet Unit is still returned. The registry is
            // prepared before the save.
            if (context != null) {
                ObjectRegistry.prepare()
                TerminationStorage.save(context, state)
            }
            Unit
        }
        else -> {
            val pair = p1 as Pair<*, *>
            (pair.second as AudienceTarget?) != null
        }
    }

    companion object {
        private const val KIND_TERMINATION = 0
        private const val KIND_FILTER = 1

        @JvmField val sessionTerminationHandler = SessionCallbacks(KIND_TERMINATION)
        @JvmField val nonNullPairFilter = SessionCallbacks(KIND_FILTER)
    }
}
