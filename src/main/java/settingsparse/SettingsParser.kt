package settingsparse

import org.json.JSONObject

/**
 * Reads crash settings JSON: when they expire (the "expires_at" millis, else now plus the
 * "cache_duration" seconds, default one hour).
 */
class SettingsParser {
    /**
     * Parsed settings and their JSON.
     */
    class Settings(@JvmField val expiresAtMillis: Long, @JvmField val json: JSONObject)

    fun parse(json: JSONObject): Settings {
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            System.currentTimeMillis() + json.optLong("cache_duration", 3600L) * 1000L
        }
        return Settings(expiresAt, json)
    }
}
