package app.functions

import app.functional2.Consumer
import app.session6.SessionStore

/**
 * Handlers of errors raised while consuming events.
 */
object ErrorHandlers {
    /** Logs the error under the core's tag and goes on. */
    @JvmField
    val DEFAULT: Consumer = Consumer { error ->
        SessionStore.logError("IBG-Core", "Error while consuming a core event: $error")
    }
}
