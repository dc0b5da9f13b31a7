package app.apiclient

import android.content.Context
import app.apis.ApiConnection
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Holds an API client's current state and what a new state is built from; state changes happen under
 * lock and signal stateCondition.
 */
class ClientStateManager(
    @JvmField val context: Context,
    @JvmField val clientSettings: Any?,
    @JvmField val apiFlags: Map<*, *>,
    @JvmField val availability: Any?,
    @JvmField val clientBuilder: Any?,
    @JvmField val clients: Map<*, ApiConnection>,
) {
    /**
     * The client seen by its users: the scopes it was granted.
     */
    class ApiClient {
        @JvmField
        var scopes: Set<*> = emptySet<Any>()
    }

    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    val stateCondition: Condition = lock.newCondition()

    @JvmField
    val apiClient = ApiClient()

    @JvmField
    var state: ClientState = ConnectingState(this, clientSettings, apiFlags, availability, clientBuilder, lock, context)
}
