package app.state

/**
 * A change of an observed state: its new value.
 */
class StateUpdate(@JvmField val value: Any?)
