package app.state

/**
 * One key/value of the device state sent with a report.
 */
class StateItem(@JvmField val key: String?, @JvmField val value: Any?)
