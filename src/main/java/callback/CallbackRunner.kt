package callback

import app.common.CallbackDispatcher

/** Runs a result action with its callback on the main thread (at once when already there); a null callback is skipped. */
object CallbackRunner {
    @JvmStatic
    fun <T> run(callback: T?, action: (T) -> Any?) {
        CallbackDispatcher.dispatch(callback) { action(it) }
    }
}
