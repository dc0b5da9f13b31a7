package session

import java.util.UUID

/** One app-use session: start and end times, interruptions, where it came from, its id. */
class SessionInfo(@JvmField var sessionStartTime: Long, @JvmField var sessionEndTime: Long) {
    @JvmField
    var interruptionCount = 0

    @JvmField
    var sourceApplicationInfo: SourceApplicationInfo? = null

    // When the session was read back from storage; 0 for one begun in this process.
    @JvmField
    var restoredAt = 0L

    @JvmField
    var sessionId: UUID = UUID.randomUUID()
}
