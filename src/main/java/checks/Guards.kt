package checks

/** Argument checks that throw on a missing value. */
object Guards {
    @JvmStatic
    fun <T> requireNotNull(value: T?): T = value ?: throw NullPointerException("Argument must not be null")
}
