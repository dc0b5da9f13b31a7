package capture

/** Holds the token refresher that failure callbacks reschedule. */
class RefreshHolder(@JvmField val refresher: Any)
