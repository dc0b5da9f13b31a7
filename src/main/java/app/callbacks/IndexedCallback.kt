package app.callbacks

/**
 * The surveys' targeting check ([kind] 8) for one surveys manager: the app version and the locale
 * the surveys' conditions are matched against.
 */
class IndexedCallback(
    @JvmField val manager: Any?,
    @JvmField val appVersion: String?,
    @JvmField val locale: String,
    @JvmField val kind: Int,
)
