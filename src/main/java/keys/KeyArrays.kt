package keys

/**
 * Key array helpers.
 */
object KeyArrays {
    /**
     * Whether the key is one of the keys (exact match); false for a null array.
     */
    @JvmStatic
    fun contains(keys: Array<String>?, key: String?): Boolean = keys != null && key != null && key in keys
}
