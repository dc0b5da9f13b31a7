package app.replay.metadata

/**
 * A replay session's metadata: its uuid and sync status.
 */
class SessionMetadata(@JvmField val uuid: String, @JvmField var status: String)
