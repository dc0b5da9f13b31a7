package connection.state

import app.chat.command.LoginBaseCommand
import app.chat.command.LoginSessionCommand
import app.request.ConnectionState2
import com.sendbird.android.exception.SendbirdException

/**
 * What the connection state machine records of the current attempt: who connects and since when,
 * whether it is a reconnect (and how its host was looked up), the socket's state, the login answer
 * and the last error.
 */
class ConnectionStats {
    var state: ConnectionStateValue = ConnectionStateValue.CLOSED
    var status: ConnectionStatus = ConnectionStatus.IDLE
    var userId: String? = null
        private set
    var startedAt: Long = 0L
        private set
    var reconnectSource: ConnectionState2? = null
        private set
    var loggedIn: Boolean = false
        private set
    var lastError: SendbirdException? = null
        private set

    @Synchronized
    fun recordConnectStart(userId: String?) {
        this.userId = userId
        startedAt = System.currentTimeMillis()
        status = ConnectionStatus.CONNECTING
        state = ConnectionStateValue.CONNECTING
        loggedIn = false
        lastError = null
    }

    @Synchronized
    fun recordReconnectStart(source: ConnectionState2?) {
        startedAt = System.currentTimeMillis()
        reconnectSource = source
        status = ConnectionStatus.RECONNECTING
        state = ConnectionStateValue.CONNECTING
        loggedIn = false
    }

    /** The login answer: a session means the socket is open and logged in. */
    @Synchronized
    fun recordCommand(command: LoginBaseCommand) {
        loggedIn = command is LoginSessionCommand
        if (loggedIn) state = ConnectionStateValue.OPEN
    }

    @Synchronized
    fun recordError(e: SendbirdException) {
        lastError = e
        state = ConnectionStateValue.CLOSED
        status = ConnectionStatus.IDLE
    }
}
