package state

/** The state a running report flow is in (null when none is running). */
object StateHolder {
    @JvmStatic
    @Volatile
    var current: Any? = null
}
