package app.session

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work a session update from the session lifecycle service starts, in the scope the session
 * handler builds: the new session id is logged as the one now in use. [continuation] is the slot
 * the compiled caller fills with null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SessionUpdateBlock(sessionId: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    Log.d("SessionLifecycleClient", "Session update applied: $sessionId")
}
