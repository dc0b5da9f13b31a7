package app.measurement

/**
 * The measurement runtime's configuration flags with their defaults.
 */
object ConfigFlags {
    /**
     * How long stored campaign parameters stay valid, in millis (one day).
     */
    @JvmField
    val STORED_PARAMETERS_MAX_AGE = Flag("measurement.stored_parameters_max_age", 86_400_000L)

    /**
     * A named flag and its default.
     */
    class Flag(@JvmField val name: String, @JvmField val defaultValue: Long)
}
