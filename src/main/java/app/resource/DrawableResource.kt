package app.resource

/**
 * A decoded drawable held while in use.
 */
interface DrawableResource {
    fun get(): Any

    fun getSize(): Int

    fun recycle()
}
