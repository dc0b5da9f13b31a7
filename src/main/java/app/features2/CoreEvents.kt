package app.features2

/** The feature modes the features response set, by feature number (1 bug reporting, 4 screen recording, 6 crash repro). */
class ModesEvent(val modesMap: Map<Int, Int>) : CoreEvent("modes")

/** The SDK core finished starting. */
object ReadyEvent : CoreEvent("ready")

/** A v3 session started at [startTime] (epoch millis); [partialId] counts its parts. */
class SessionV3Started(val startTime: Long, val sessionId: String, val partialId: Int) : CoreEvent("sessionV3Started")

/** The running v3 session ended. */
object SessionV3Ended : CoreEvent("sessionV3Ended")

/** The stored features changed. */
object FeaturesChangedEvent : CoreEvent("featuresChanged")

/** The network became available (the connection is up). */
object ChannelDatabase : CoreEvent("network", "activated")

/** The network went away (the connection dropped). */
object ChannelManager : CoreEvent("network", "deactivated")

/** The network-available event under the name the fatal-hang manager uses. */
typealias ActionRunnable = ChannelDatabase

/** A change of the user's or app's state, its payload the new state as JSON. */
class ConnectionDetector(payload: String?) : CoreEvent("stateChanged", payload)
