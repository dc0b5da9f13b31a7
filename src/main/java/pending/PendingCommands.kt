package pending

import app.dispatch4.CacheDirs
import app.participant.User
import callback.ConnectCallback
import com.sendbird.android.exception.SendbirdException
import connection.state.ConnectionStateManager

/** Ends the connect callbacks a reconnecting state held: each is told the user (if any) and the error once. */
internal fun flushPendingCommands(
    queue: MutableList<ConnectCallback?>,
    context: ConnectionStateManager,
    user: User?,
    error: SendbirdException?,
) = CacheDirs.sendPendingEvents(queue, context, user, error)
