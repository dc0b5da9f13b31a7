package app.tasks2

/** Holds one value of the measurement runtime until a deferred step wraps it. */
class MeasurementHolder(@JvmField val value: Any?)
