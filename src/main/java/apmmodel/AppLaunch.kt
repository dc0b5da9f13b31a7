package apmmodel

/**
 * One app launch: its type name ("cold", "warm", "hot"), screen and duration in microseconds.
 */
class AppLaunch {
    @JvmField var id: Long = -1L
    @JvmField var name: String? = null
    @JvmField var screenName: String? = null
    @JvmField var startTime: Long = 0L
    @JvmField var duration: Long = -1L
}
