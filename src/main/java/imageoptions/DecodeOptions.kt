package imageoptions

/**
 * Options of one decode or transcode, by name.
 */
class DecodeOptions {
    private val values = HashMap<String, Any?>()

    fun set(key: String, value: Any?): DecodeOptions {
        values[key] = value
        return this
    }

    fun get(key: String): Any? = values[key]
}
