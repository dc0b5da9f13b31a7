package records

/** A record handed to the app config's executor to be written there, off the caller's thread. */
class PendingRecord(@JvmField val payload: Any?)
