package apmmodel

/**
 * One UI trace (a screen's life): its timing, frame drops, device state at the time, and the screen
 * loading and web-view traces attached to it. Durations are in microseconds, -1 while running.
 */
class MilaTia {
    @JvmField var id: Long = -1L
    @JvmField var traceName: String? = null
    @JvmField var sessionId: String? = null
    @JvmField var screenTitle: String? = null
    @JvmField var duration: Long = -1L
    @JvmField var smallDropsDuration: Long = 0L
    @JvmField var largeDropDuration: Long = 0L
    @JvmField var batteryLevel: Int = -1
    @JvmField var powerSaveModeEnabled: Boolean? = null
    @JvmField var refreshRate: Int = 60
    @JvmField var startTime: Long = 0L
    @JvmField var containerName: String? = null
    @JvmField var moduleName: String? = null
    @JvmField var orientation: String? = null
    @JvmField var userDefined: Boolean = false
    @JvmField var uiLoading: UiLoadingMetric? = null
    @JvmField var webViewTraces: List<*>? = null
}
