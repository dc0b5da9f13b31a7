package app.content

/**
 * A trim-path shape: start and end (percent) and offset (degrees) as animated values, and whether it
 * is hidden.
 */
class TrimPathContent(
    @JvmField val start: Value,
    @JvmField val end: Value,
    @JvmField val offset: Value,
    @JvmField val hidden: Boolean,
) {
    /**
     * An animated float value at its current frame.
     */
    fun interface Value {
        fun floatValue(): Float
    }
}
