package app.events

import app.request.ConnectionState2
import com.sendbird.android.exception.SendbirdException

/**
 * Posted when the chat socket [webSocketId] fails; [isExpecting] tells whether the close was asked
 * for, [connectionState] how its host was looked up.
 */
data class WebSocketErrorEvent(
    val webSocketId: String,
    val isExpecting: Boolean,
    val connectionState: ConnectionState2?,
    val error: SendbirdException,
)
