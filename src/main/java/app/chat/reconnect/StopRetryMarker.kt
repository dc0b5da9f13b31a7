/*
 * Passed as stopRetry to end reconnection and to supply the LogoutReason for LogoutState.
 */
package app.chat.reconnect

import connection.state.LogoutReason
import errors.ErrorLogger

internal class StopRetryMarker(val reason: LogoutReason) : ErrorLogger()
