package app.launchmodel

/**
 * A measured app launch: its type name, screen, times and attributes.
 */
class AppLaunchData {
    @JvmField var name: String? = null
    @JvmField var screenName: String? = null
    @JvmField var startTime: Long = 0L
    @JvmField var duration: Long = 0L
    @JvmField var attributes: MutableMap<String, String> = LinkedHashMap()
}
