package app.sessionsync

/**
 * A recorded replay session waiting to be synced, with its sync status.
 */
class ReplaySession(@JvmField val id: String, @JvmField var status: String)
