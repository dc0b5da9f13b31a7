/*
 * Holds the event for an opened web socket, with its host, start time, open latency and DNS lookup
 * result. Once the login outcome is known, toConnectionStat turns these into a
 * WebSocketConnectionStat.
 */
package connection.state

import com.sendbird.android.internal.stats.WebSocketConnectionStat
import app.request.ConnectionState2
import app.chat.command.LoginBaseCommand
import app.chat.command.LoginErrorCommand
import app.chat.command.LoginSessionCommand
import survey2.SurveyUtils

class WsOpened(
    val hostUrl: String,
    val connectionStartedAt: Long,
    val webSocketOpenedLatency: Long,
    val dnsLookUpResult: ConnectionState2?,
) : ConnectionEvent {

    fun toConnectionStat(logiEventCommand: LoginBaseCommand): WebSocketConnectionStat? {
        // With no recorded start time or open latency, there is no stat to report.
        if (connectionStartedAt <= 0 || webSocketOpenedLatency <= 0) return null
        // The login latency runs from the connection start to now. For example, a start at 3200
        // and a network time of 5000 give 1800 ms.
        val loginLatency = SurveyUtils.getNetworkTimeMillis() - connectionStartedAt
        // Only a LoginErrorCommand supplies an error code and message; success and any other
        // command give nulls.
        val (errorCode, errorMessage) = when (logiEventCommand) {
            is LoginSessionCommand -> null to null
            is LoginErrorCommand -> logiEventCommand.exception.code to logiEventCommand.exception.message
            else -> null to null
        }

        return WebSocketConnectionStat(
            hostUrl,
            logiEventCommand is LoginSessionCommand,
            webSocketOpenedLatency,
            loginLatency,
            errorCode ?: 800210.takeIf {
                dnsLookUpResult == ConnectionState2.SUCCEEDED_WITH_FALLBACK_DNS
            },
            errorMessage ?: "WebSocket connection succeeded with fallback DNS".takeIf {
                dnsLookUpResult == ConnectionState2.SUCCEEDED_WITH_FALLBACK_DNS
            },
        )
    }

    /**
     * Equality covers all four fields, and hashCode counts a null DNS result as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WsOpened) return false
        if (hostUrl != other.hostUrl) return false
        if (connectionStartedAt != other.connectionStartedAt) return false
        if (webSocketOpenedLatency != other.webSocketOpenedLatency) return false
        if (dnsLookUpResult != other.dnsLookUpResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hostUrl.hashCode()
        result = 31 * result + connectionStartedAt.hashCode()
        result = 31 * result + webSocketOpenedLatency.hashCode()
        result = 31 * result + (dnsLookUpResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WsOpened(hostUrl=$hostUrl, connectionStartedAt=$connectionStartedAt, webSocketOpenedLatency=$webSocketOpenedLatency, dnsLookUpResult=$dnsLookUpResult)"
    }

}
