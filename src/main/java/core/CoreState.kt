package core

/**
 * Whether the SDK core is enabled (started and not disabled by the app or the server).
 */
object CoreState {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
