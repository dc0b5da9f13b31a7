package apiclient

import app.tasks.CompletionSource

/**
 * Keeps the completion sources of API calls still waiting for their answer; a call's source leaves
 * the set once its task completes. [lock] guards the set.
 */
class ApiManager {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingSources: MutableSet<CompletionSource> = HashSet()
}
