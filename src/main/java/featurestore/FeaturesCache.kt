package featurestore

import android.content.SharedPreferences

/** Keeps the last features answer (its JSON text) in the SDK's preferences. */
class FeaturesCache(private val preferences: SharedPreferences) {
    fun save(json: String) {
        preferences.edit().putString(KEY, json).apply()
    }

    fun load(): String? = preferences.getString(KEY, null)

    companion object {
        const val KEY = "features_response"
    }
}
