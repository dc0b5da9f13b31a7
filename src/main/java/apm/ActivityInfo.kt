package apm

/**
 * What the performance monitor records of a screen: the upload count it belongs to, the display's
 * refresh rate (frames per second), the screen's name and its package.
 */
data class ActivityInfo(
    val uploadCount: Long,
    val refreshRate: Int,
    val screenName: String?,
    val packageName: String?,
)
