/*
 * Base for commands sent to the server. Each subclass supplies buildBody, and toJsonString adds
 * the request id fixed at construction and serializes the result.
 */
package app.chat.command

import app.logging2.Logger2
import com.google.gson.JsonObject
import command.Command
import app.protocol.CommandType
import app.request.RequestIdGenerator as CallbackDispatcher
import app.gson.GsonHolder

abstract class SendCommand(val commandType: CommandType, requestId: String?) : Command {
    val sessionKeyRequired: Boolean
    val requestId: String

    init {
        // Login is the only command sent without a session key
        this.sessionKeyRequired = when (commandType) {
            CommandType.LOGI -> false
            else -> true
        }
        this.requestId = if (requestId == null) {
            // Only commands that expect an ack (and errors) get a generated request id
            if (!commandType.isAckRequired && commandType != CommandType.EROR) {
                ""
            } else {
                // incrementAndGet returns the new value, so with the counter at 7 this command's
                // id becomes "8".
                CallbackDispatcher.counter.incrementAndGet().toString()
            }
        } else {
            requestId
        }
    }

    abstract fun buildBody(): JsonObject

    open fun cancelOnSocketDisconnection(): Boolean {
        return false
    }

    open val nextCommand: FollowUpCommand?
        get() = null

    /**
     * The body is rebuilt on every call, so req_id is added to a fresh object each time.
     */
    fun toJsonString(): String {
        val it = buildBody()
        it.addProperty("req_id", this.requestId)
        Logger2.logDebugMessage("toJson: $it")
        return GsonHolder.gson.toJson(it)
    }

    /**
     * Builds the body twice, once directly and once inside toJsonString, and each toJsonString
     * call also logs the JSON.
     */
    final override fun toString(): String {
        return "SendSBCommand(commandType=" + this.commandType + ", body=" + buildBody() + ", cancelOnSocketDisconnection=" + cancelOnSocketDisconnection() + ", isSessionKeyRequired=" + this.sessionKeyRequired + ", requestId='" + this.requestId + "', payload='" + toJsonString() + "')"
    }
}
