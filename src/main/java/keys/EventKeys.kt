package keys

/** The form SDK event keys are counted under: trimmed and lower-case, so "Shake " and "shake" are one key. */
object EventKeys {
    @JvmStatic
    fun normalize(key: String): String = key.trim().lowercase()
}
