package profiling

/** The screen orientation ("portrait" or "landscape"). */
class OrientationRecord(@JvmField val orientation: String) : ProfileRecord()
