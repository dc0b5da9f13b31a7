package crash

import org.json.JSONObject

/**
 * The app and device state kept with a report or a non-fatal occurrence: the device and app facts
 * sent with each entry, the state of the moment (battery, memory, storage, screen, ...) and the
 * logs and attachments as JSON text. Read back from its state file with [fromJson].
 */
class CrashMetadata {
    var sdkVersion: String? = null
    var bundleId: String? = null
    var carrier: String? = null
    var density: String? = null
    var device: String? = null
    var screenSize: String? = null
    var locale: String? = null
    var os: String? = null
    var appVersion: String? = null

    /** The device performance class; below zero when unknown. */
    var dvPerformanceClass: Int = -1

    var wifiState: Boolean = false
    var appStatus: String? = null
    var batteryLevel: Int = -1
    var batteryState: String? = null
    var currentView: String? = null
    var duration: Long = 0
    var memoryTotal: Long = 0
    var memoryUsed: Long = 0
    var orientation: String? = null
    var storageTotal: Long = 0
    var storageUsed: Long = 0

    var eventsJson: String? = null
    var logsJson: String? = null
    var attachmentsJson: String? = null
    var consoleLogs: MutableList<Any?>? = null
    var userLogs: MutableList<Any?>? = null

    /** Fills the fields from the state's JSON text; keys missing from it leave fields as they are. */
    fun fromJson(json: String?) {
        if (json.isNullOrEmpty()) return
        val state = JSONObject(json)
        sdkVersion = state.optString("sdk_version", sdkVersion)
        bundleId = state.optString("bundle_id", bundleId)
        carrier = state.optString("carrier", carrier)
        density = state.optString("density", density)
        device = state.optString("device", device)
        screenSize = state.optString("screen_size", screenSize)
        locale = state.optString("locale", locale)
        os = state.optString("os", os)
        appVersion = state.optString("app_version", appVersion)
        dvPerformanceClass = state.optInt("dv_performance_class", dvPerformanceClass)
        wifiState = state.optBoolean("wifi_state", wifiState)
        appStatus = state.optString("app_status", appStatus)
        batteryLevel = state.optInt("battery_level", batteryLevel)
        batteryState = state.optString("battery_state", batteryState)
        currentView = state.optString("current_view", currentView)
        duration = state.optLong("duration", duration)
        memoryTotal = state.optLong("memory_total", memoryTotal)
        memoryUsed = state.optLong("memory_used", memoryUsed)
        orientation = state.optString("orientation", orientation)
        storageTotal = state.optLong("storage_total", storageTotal)
        storageUsed = state.optLong("storage_used", storageUsed)
        eventsJson = state.optString("instabug_log", eventsJson)
        logsJson = state.optString("console_log", logsJson)
        attachmentsJson = state.optString("attachments", attachmentsJson)
    }
}
