package imageresources

/**
 * A decoded image held while in use: the value, its size in bytes, and how to release it.
 */
interface ImageResource {
    fun get(): Any

    fun getSize(): Int

    fun recycle()
}
