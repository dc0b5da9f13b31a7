package settings

/** Whether the SDK's session features (and the work queued for them) are on. */
class SessionSettings(@JvmField var enabled: Boolean = true)
