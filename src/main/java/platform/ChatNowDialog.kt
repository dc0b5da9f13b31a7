package platform

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle

/**
 * A request to a platform app's bound service: the reply message of [messageType] is handed to
 * [onResult] (its data, or null when the reply carried an error), after which the handler unbinds
 * this connection from [context].
 */
abstract class ChatNowDialog(val context: Context, val messageType: Int) : ServiceConnection {
    abstract fun onResult(result: Bundle?)
}
