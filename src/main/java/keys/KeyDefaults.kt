package keys

/**
 * The identity keys used when the account sets none.
 */
object KeyDefaults {
    @JvmField
    val DEFAULT_KEYS: Array<String> = arrayOf("Identity", "Email")
}
