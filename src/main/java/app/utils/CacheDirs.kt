package app.utils

/** Request parameter helpers of the chat requests: entries that go in only when they apply. */
object CacheDirs {

    /** Puts the entry only when the condition holds. */
    @JvmStatic
    fun <V> putIf(map: MutableMap<String, V>, key: String, value: V, condition: () -> Boolean) {
        if (condition()) map[key] = value
    }

    /** Puts the value's text only when there is a value. */
    @JvmStatic
    fun putIfNotNull(map: MutableMap<String, in String>, key: String, value: Any?) {
        if (value != null) map[key] = value.toString()
    }
}
