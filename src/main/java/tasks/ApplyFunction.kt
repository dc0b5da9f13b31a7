package tasks

/**
 * Maps a value.
 */
interface ApplyFunction {
    fun apply(value: Any?): Any?
}
