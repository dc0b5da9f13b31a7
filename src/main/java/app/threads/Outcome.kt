package app.threads

// kind 0 holds a failure to rethrow, kind 1 holds a plain value
class Outcome private constructor(
    val kind: Int,
    val value: Any?
) : Result2() {

    /**
     * The overload is picked by static type, so a Throwable passed as Any? is stored as a plain
     * value.
     */
    constructor(error: Throwable) : this(kind = 0, error)

    constructor(value: Any?) : this(kind = 1, value = value)

    override fun get(): Any? {
        return when (kind) {
            // A stored failure is thrown to the caller, not returned.
            0 -> throw value as Throwable
            else -> value
        }
    }
}
