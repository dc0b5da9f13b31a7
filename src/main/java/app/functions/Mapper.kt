package app.functions

/**
 * Maps a value to another.
 */
interface Mapper {
    fun apply(t: Any?): Any?
}
