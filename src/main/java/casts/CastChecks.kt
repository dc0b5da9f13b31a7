package casts

/**
 * The cast check the broadcast lambdas make on their receiver before using it: a null receiver
 * fails, any other is returned as it is.
 */
object CastChecks {
    @JvmStatic
    fun checkCast(value: Any?): Any {
        if (value == null) throw NullPointerException("null cannot be cast to a non-null type")
        return value
    }
}
