package app.lambda

import api.ApiRequest
import app.chat.command.SendCommand
import app.logging2.Logger2
import app.request.CommandResult
import app.request.RequestManager
import app.request.ResultSuccess
import app.socket.CommandCallback
import com.sendbird.android.exception.SendbirdException

/**
 * Sends a command's fallback API request after the command failed over the socket with a resendable
 * [error]: the API's answer goes to the command's callback, and the command's request id stops being
 * pending either way. A failed fallback is reported as coming from the fallback.
 */
class FallbackTask(
    private val fallbackApi: ApiRequest,
    private val callback: CommandCallback?,
    private val error: SendbirdException,
    private val manager: RequestManager,
    private val command: SendCommand,
    private val kind: Int,
    private val retried: Boolean,
) : Runnable {
    override fun run() {
        Logger2.logFormatted("fallback for [" + command.commandType + "] after " + error)
        val result = manager.sendApiRequest(fallbackApi)
        manager.pendingRequestIds.remove(command.requestId)
        callback?.onResponse(
            when (result) {
                is ResultSuccess -> result
                is CommandResult -> CommandResult(result.error, true)
                else -> result
            }
        )
    }
}
