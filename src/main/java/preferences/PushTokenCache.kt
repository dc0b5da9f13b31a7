package preferences

import android.content.SharedPreferences
import app.lambda.SessionContext
import prefs.AppPreferences
import push.PushTokenType

/**
 * The device tokens already registered, per push type, kept in the push preference file so a
 * token is not sent twice; [setLastDeletedAt] keeps when the server last dropped them.
 */
class PushTokenCache(private val context: SessionContext) {

    /** The push preference file; it must have been initialized with a context. */
    val preferences: SharedPreferences
        get() = checkNotNull(AppPreferences.instance.preferences) { "push preferences are not initialized" }

    private fun key(type: PushTokenType) = "KEY_PUSH_TOKEN_CACHE_" + type.value

    @Synchronized
    fun getTokens(type: PushTokenType): Set<String> =
        AppPreferences.instance.preferences?.getStringSet(key(type), null)?.toSet() ?: emptySet()

    @Synchronized
    fun addAll(type: PushTokenType, tokens: Collection<String>) {
        val prefs = AppPreferences.instance.preferences ?: return
        prefs.edit().putStringSet(key(type), getTokens(type) + tokens).apply()
    }

    @Synchronized
    fun clear() {
        val prefs = AppPreferences.instance.preferences ?: return
        val editor = prefs.edit()
        PushTokenType.values().forEach { editor.remove(key(it)) }
        editor.apply()
    }

    /** Forgets the tokens and when they were last dropped. */
    @Synchronized
    fun clearAll() {
        clear()
        AppPreferences.instance.preferences?.edit()?.remove("KEY_PUSH_TOKEN_LAST_DELETED_AT")?.apply()
    }

    fun setLastDeletedAt(timestamp: Long) {
        AppPreferences.instance.preferences?.edit()?.putLong("KEY_PUSH_TOKEN_LAST_DELETED_AT", timestamp)?.apply()
    }
}
