package exits

/** The span of time, in epoch milliseconds, whose process exits are read. */
class ExitWindow(@JvmField val fromMillis: Long, @JvmField val toMillis: Long)
