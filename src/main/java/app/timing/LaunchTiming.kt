package app.timing

/**
 * When a launch stage ran: its wall-clock timestamp and its start and end (microseconds).
 */
class LaunchTiming(@JvmField val timestamp: Long, @JvmField val startTime: Long, @JvmField val endTime: Long)
