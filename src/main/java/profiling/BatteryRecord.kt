package profiling

/** The battery level (percent) and whether the device was plugged in. */
class BatteryRecord(@JvmField val level: Int, @JvmField val plugged: Boolean) : ProfileRecord()
