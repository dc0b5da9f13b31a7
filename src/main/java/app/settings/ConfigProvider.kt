package app.settings

/**
 * Prepares the SDK configuration before recording work reads it.
 */
object ConfigProvider {
    @Volatile
    private var prepared = false

    @JvmStatic
    fun prepare() {
        prepared = true
    }

    @JvmStatic
    fun isPrepared(): Boolean = prepared
}
