package checks

/** Checks of values a mapping is given. */
object CastCheck {

    /** A value a mapping needs must be there: null throws [NullPointerException]. */
    @JvmStatic
    fun verify(value: Any?) {
        if (value == null) throw NullPointerException("A mapping was given no value")
    }
}
