/*
 * Records who read a channel and when. Equality compares channelUrl, timestamp and reader but not
 * channelType, and hashCode uses the same three fields. The exact-class check means a subclass
 * instance never equals a ReadStatus.
 */
package chat.channel

import app.participant.User
import report.ErrorReportBuilder

/**
 * Returns the read status for the message.
 */
class ReadStatus internal constructor(
    val reader: User,
    val timestamp: Long,
    val channelUrl: String,
    val channelType: String
) {

    // region java.lang.Object
    override fun equals(other: Any?): Boolean {
        if (other == null || other.javaClass != ReadStatus::class.java) return false
        other as ReadStatus
        return channelUrl == other.channelUrl && timestamp == other.timestamp && reader == other.reader
    }

    override fun hashCode(): Int {
        return ErrorReportBuilder.generateHashCode(channelUrl, timestamp, reader)
    }

    override fun toString(): String {
        return "ReadStatus{" +
            "reader=" + reader +
            ", timestamp=" + timestamp +
            ", channelUrl='" + channelUrl + '\'' +
            ", channelType='" + channelType + '\'' +
            '}'
    }

    // endregion
}
