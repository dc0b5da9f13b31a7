/*
 * Holds the event for a started connection attempt, its host URL and start time, compared by
 * value.
 */
package connection.state

class ConnectionStarted(
    val hostUrl: String,
    val connectionStartedAt: Long,
) : ConnectionEvent {

    /**
     * Two events are equal only when both the host URL and the start time match, and hashCode
     * mixes the same two fields, so equal events hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionStarted) return false
        if (hostUrl != other.hostUrl) return false
        if (connectionStartedAt != other.connectionStartedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hostUrl.hashCode()
        result = 31 * result + connectionStartedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConnectionStarted(hostUrl=$hostUrl, connectionStartedAt=$connectionStartedAt)"
    }

}
