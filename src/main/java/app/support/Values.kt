package app.support

/**
 * Checks of provided values.
 */
object Values {
    /**
     * The value, which must not be null.
     */
    @JvmStatic
    fun <T> check(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
