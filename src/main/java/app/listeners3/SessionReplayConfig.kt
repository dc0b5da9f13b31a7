package app.listeners3

import app.di3.PreferenceFactory
import app.sessionsync.SessionReplayDefaults
import org.json.JSONObject

// Session Replay configuration: whether session replay is enabled and what is
// captured (network logs, user steps, screenshots, etc.), plus limits for
// compression, sizes, sampling and synchronization intervals.

class SessionReplayConfig : CombinedCallback {
    // Stores whether or not the session replay feature is currently available.
    private val srAvailableDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.enabledDefault)
    var srAvailable by srAvailableDelegate
    private val srAvailableLoaded = true

    // Stores the interval (in minutes) for synchronization of session replay logs.
    private val srSyncIntervalDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.syncIntervalDefault)
    var srSyncInterval by srSyncIntervalDelegate

    // Stores if network logs are available for session replay.
    private val networkLogsAvailableDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.networkDefault)
    var networkLogsAvailable by networkLogsAvailableDelegate
    private val networkLogsEnabled = true

    // Stores the character limit for network logs in a session replay.
    private val networkLogLimitDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.networkLimitDefault)
    var networkLogLimit by networkLogLimitDelegate

    // Stores if SDK logs are available for session replay.
    private val ibgLogsAvailableDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.instabugLogDefault)
    var ibgLogsAvailable by ibgLogsAvailableDelegate
    private val ibgLogsEnabled = true


    // Stores the character limit for SDK logs in a session replay.
    private val ibgLogsLimitDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.instabugLogLimitDefault)
    var ibgLogsLimit by ibgLogsLimitDelegate

    // Stores if user steps are available for session replay.
    private val userStepsAvailableDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.userStepsDefault)
    override var userStepsAvailable by userStepsAvailableDelegate
    private val userStepsEnabledFlag = true

    // Stores if screenshots for session replay are available.
    private val isReproScreenshotsAvailableDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.screenshotsDefault)
    override var isReproScreenshotsAvailable: Boolean by isReproScreenshotsAvailableDelegate

    private var level2Enabled = true

    // Stores the compression quality for screenshots.
    private val screenshotsCompressionQualityDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.screenshotsCompressionDefault)
    var screenshotsCompressionQuality by screenshotsCompressionQualityDelegate
    private var level1Enabled = true

    // Stores the maximum size (in MB) allowed for the SDK.
    private val maxSdkSizeDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.maxSdkMbDefault)
    var maxSDKSize by maxSdkSizeDelegate

    // Stores the maximum number of logs allowed.
    private val maxLogsDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.maxLogsDefault)
    override var maxLogs by maxLogsDelegate

    // Stores the sampling rate for session replay.
    private val samplingRateDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.samplingRateDefault)
    override var samplingRate by samplingRateDelegate

    // Stores the maximum allowed size for a session replay session.
    private val maxSessionSizeDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.maxSessionMbDefault)
    var maxSessionSize by maxSessionSizeDelegate

    // Stores the maximum size of screenshots for a session.
    private val maxScreenshotsSizePerSessionDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.maxSessionScreenshotsMbDefault)
    var maxScreenshotsSizePerSession by maxScreenshotsSizePerSessionDelegate

    // Stores the time of the last session replay sync.
    private val lastSyncTimeDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.lastSyncTimeDefault)
    var lastSyncTime by lastSyncTimeDelegate

    // Stores whether monitoring is available or not.
    private val isMonitoringAvailableDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.monitoringAvailableDefault)
    var isMonitoringAvailable by isMonitoringAvailableDelegate

    /**
     * These are plain fields, not preference delegates, so every new instance starts with both
     * true. Until updateFromModes or a setter runs, both recording checks depend only on
     * availability.
     */
    private var screenRecordingEnabled = true
    private var screenRecordingActive = true

    private val dependOnSessionV3Delegate = PreferenceFactory.createPreference(SessionReplayDefaults.dependSyncDefault)
    var dependOnSessionV3 by dependOnSessionV3Delegate

    // Stores the internal session link prefix for the session replay links.
    private val internalSessionLinkPrefixDelegate = PreferenceFactory.createPreference(SessionReplayDefaults.sessionLinkDefault)
    var internalSessionLinkPrefix by internalSessionLinkPrefixDelegate


    // The log switches and limits as the session-replay log store reads them
    override fun isScreenshotsLoggingEnabled(): Boolean = isReproScreenshotsCaptureEnabled()

    override val networkEnabled: Boolean get() = networkLogsEnabled

    override val networkAvailable: Boolean get() = networkLogsAvailable

    override val userStepsEnabled: Boolean get() = userStepsEnabledFlag

    override val instabugLogEnabled: Boolean get() = ibgLogsEnabled

    override val instabugLogAvailable: Boolean get() = ibgLogsAvailable

    override val maxSessionMb: Float get() = maxSessionSize

    override val maxSdkStorageSize: Float get() = maxSDKSize

    override val maxSessionScreenshotsMb: Float get() = maxScreenshotsSizePerSession

    // Checks if the repro screenshots capture is enabled.
    override fun isReproScreenshotsCaptureEnabled(): Boolean {
        // Capture needs all three: the active flag, feature availability, and the screenshots flag
        // from the config.
        return screenRecordingActive && isSessionReplayAvailable() && isReproScreenshotsAvailable
    }

    // Sets whether screen recording is active.
    override fun setScreenRecordingActive(value: Boolean) {
        screenRecordingActive = value
    }

    // Checks if screen recording is allowed based on availability and state.
    override fun isScreenRecordingAllowed(): Boolean {
        // Unlike capture, this ignores screenRecordingActive. It needs only the enabled flag and
        // availability.
        return screenRecordingEnabled && isSessionReplayAvailable()
    }

    override fun getDefaultSessionMode(): Int {
        // Returns 3 regardless of any flag in this class.
        return 3
    }

    override fun isScreenRecordingEnabled() = screenRecordingEnabled
    override fun isScreenRecordingActive() = screenRecordingActive

    override fun applyModes(modesMap: Map<Int, Int>) = updateFromModes(modesMap)

    // Updates the recording flags from the session mode stored under key 4.
    override fun updateFromModes(modesMap: Map<Int, Int>) {

        // A missing key 4 leaves all four flags unchanged. A value of 0 or less turns recording
        // off and inactive. A value of 1 enables recording but leaves it inactive. 2 or more makes
        // it both enabled and active. For example, video = 1 gives screenRecordingEnabled true and
        // screenRecordingActive false.
        val video = modesMap[4]
        if (video != null) {
            level1Enabled = video > 0
            screenRecordingEnabled = video > 0
            level2Enabled = video > 1
            screenRecordingActive = video > 1
        }
    }

    // Sets whether screen recording is enabled.
    override fun setScreenRecordingEnabled(value: Boolean) {
        screenRecordingEnabled = value
    }

    // Reads the character limits for network and SDK logs.
    fun applyLogLimits(json: JSONObject) {
        // These keys are read from the object passed in, not from session_replay. A missing or
        // non-numeric value gives 10240 and 500.
        networkLogLimit = json.optInt("network_log_char_limit", 10240)
        ibgLogsLimit = json.optInt("instabug_log_char_limit", 500)
    }

    // Parses and updates session replay configurations from the given JSON object.
    fun parseSessionReplayConfig(json: JSONObject): JSONObject? {
        // optJSONObject yields null when the key is missing or is not an object. In that case
        // nothing is written and null is returned, so stored values stay as they were.
        val sessionReplayObject = json.optJSONObject("session_replay")

        sessionReplayObject?.let {
            // Each absent key falls back to the literal default here, not to the stored value. So
            // a session_replay object that lacks a key overwrites whatever was stored for it.
            srAvailable = it.optBoolean("enabled", false)
            srSyncInterval = it.optInt("sync_interval_min", 360)
            networkLogsAvailable = it.optBoolean("network", true)
            userStepsAvailable = it.optBoolean("user_steps", true)
            isReproScreenshotsAvailable = it.optBoolean("screenshots", true)
            // A non-numeric or missing value gives 0.25, which is narrowed to Float before
            // storing.
            screenshotsCompressionQuality = it.optDouble("screenshots_compression", 0.25).toFloat()
            ibgLogsAvailable = it.optBoolean("instabug_log", true)
            maxSDKSize = it.optDouble("max_sdk_mb", 50.0).toFloat()
            maxLogs = it.optInt("max_logs", 500)
            samplingRate = it.optInt("sampling_rate", 30)
            maxSessionSize = it.optDouble("max_session_mb", 15.0).toFloat()
            maxScreenshotsSizePerSession = it.optDouble("max_session_screenshots_mb", 2.0).toFloat()
            dependOnSessionV3 = it.optBoolean("depend_sync_v3", true)
            isMonitoringAvailable = it.optBoolean("monitoring_metadata_enabled", true)
            internalSessionLinkPrefix = it.optString("url", "broken_link")
            // Returns the nested session_replay object itself; null means the section was absent.
            return sessionReplayObject
        }
        return null
    }

    /**
     * srAvailableLoaded is a constant true, so the result always equals srAvailable.
     */
    fun isSessionReplayAvailable() = srAvailableLoaded && srAvailable
}
