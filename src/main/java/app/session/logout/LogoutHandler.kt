package app.session.logout

import app.session.SessionController
import callbacks.CompletionHandler
import connection.state.LogoutReason

/** Logs the session of [controller] out for [reason]; [handler] hears the result. */
fun interface LogoutHandler {
    fun logout(controller: SessionController, reason: LogoutReason, handler: CompletionHandler?)
}
