package extensions

/** Puts the query parameter only when it has a value. */
fun MutableMap<String, String>.addParam(key: String, value: String?) {
    if (value != null) put(key, value)
}

/** Puts the query parameter only when the value is there and the condition holds. */
fun MutableMap<String, String>.addParamIf(key: String, value: String?, condition: () -> Boolean) {
    if (value != null && condition()) put(key, value)
}
