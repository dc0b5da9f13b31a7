package app.optional

/**
 * An optional value that is absent.
 */
class EmptyValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyValue()
    }
}
