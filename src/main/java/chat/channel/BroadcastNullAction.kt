package chat.channel

import app.callbacks.ErrorCallback

class BroadcastNullAction(val t: Int) : (Any?) -> Unit {
    override fun invoke(handler: Any?) {
        // t 0 to 2 pass a null error; handler must be an ErrorCallback.
        when (t) {
            0 -> (handler as ErrorCallback).onError(null)
            1 -> (handler as ErrorCallback).onError(null)
            2 -> (handler as ErrorCallback).onError(null)
            // the receiver of this case is always null, so it always fails
            else -> throw NullPointerException()
        }
    }
}
