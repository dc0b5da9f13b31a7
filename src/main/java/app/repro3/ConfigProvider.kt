package app.repro3

/**
 * The settings a feature's configuration provider answers: ANR capture (AnrSettings), repro steps
 * (ReproStepsSettingsImpl) and screen recording for session replay (SessionReplayConfig). Each
 * provider overrides the members of its own feature; the others answer off.
 */
interface ConfigProvider {

    fun getVersion(): Int = 0

    /** The key a repro task keeps this provider's report type under: by default its class name. */
    fun getKey(): Any? = javaClass.name

    val isAnrAvailable: Boolean get() = false

    fun isAnrSupported(): Boolean = false

    fun isAnrEnabled(): Boolean = false

    fun setAnrEnabled(enabled: Boolean) {}

    fun isAnrV2Enabled(): Boolean = false

    fun setAnrV2Enabled(v2Enabled: Boolean) {}

    fun isAnrEnabledWithReproSteps(): Boolean = false

    fun isAnrV2EnabledWithReproSteps(): Boolean = false

    fun isReproStepsSupported(): Boolean = false

    fun canCaptureReproSteps(): Boolean = false

    fun isRecordingEnabled(): Boolean = false

    fun setRecordingEnabled(enabled: Boolean) {}

    fun isReproStepsEnabled(): Boolean = false

    /** Per report type, whether repro steps are on for it. */
    fun getStepsConfig(): Map<Int, Boolean> = emptyMap()

    /** Per report type, whether repro screenshots are on for it. */
    fun getScreenshotsConfig(): Map<Int, Boolean> = emptyMap()

    fun setReproStepsEnabled(enabled: Boolean) {}

    fun isReproStepsPending(): Boolean = false

    var isReproScreenshotsAvailable: Boolean
        get() = false
        set(value) {}

    fun isReproScreenshotsCaptureEnabled(): Boolean = false

    // Fatal hangs: whether the main thread is watched, and how long (ms) it may block before a hang is reported
    val isFatalHangsEnabled: Boolean get() = false
    val fatalHangsSensitivity: Long get() = Long.MAX_VALUE
    /** Repro feature mode the provider reports under (1 for bugs, else crashes). */
    fun getMode(): Int = 0
    fun isAnalyticsEnabled(): Boolean = false
    fun isStepsEnabled(): Boolean = false
    fun isCaptureEnabled(): Boolean = false

    fun isScreenRecordingAllowed(): Boolean = false

    fun isScreenRecordingEnabled(): Boolean = false

    fun setScreenRecordingEnabled(value: Boolean) {}

    fun isScreenRecordingActive(): Boolean = false

    fun setScreenRecordingActive(value: Boolean) {}

    fun getDefaultSessionMode(): Int = 0

    fun updateFromModes(modesMap: Map<Int, Int>) {}

    // repro mode switches (mode 8: above 0 on, above 1 fully on)
    fun setReproEnabled(enabled: Boolean) {}

    fun setReproFullyEnabled(enabled: Boolean) {}

    // Session replay's log switches and limits (sizes in megabytes, the sampling window in
    // seconds); other providers answer off
    fun isScreenshotsLoggingEnabled(): Boolean = false

    val networkEnabled: Boolean get() = false

    val networkAvailable: Boolean get() = false

    val userStepsEnabled: Boolean get() = false

    val userStepsAvailable: Boolean get() = false

    val instabugLogEnabled: Boolean get() = false

    val instabugLogAvailable: Boolean get() = false

    val maxSessionMb: Float get() = 0f

    val maxSdkStorageSize: Float get() = 0f

    // The cap on one session's screenshot bytes (MB), as the screenshot store reads it
    val maxSessionScreenshotsMb: Float get() = 0f

    val samplingRate: Int get() = 0

    val maxLogs: Int get() = 0

    // repro screenshots and interactions attached to a crash
    fun isScreenshotEnabled(): Boolean = false
    fun isInteractionsEnabled(): Boolean = false
}
