package lifecycle

/**
 * One lifecycle callback seen for a screen (preCreate, postResume, ...): its name, when it started
 * (wall clock, ms) and its time stamp (µs, for durations); a built timing puts the duration there.
 */
data class LifecycleEvent(val name: String, val startTime: Long, val time: Long)
