package session

import android.content.Context
import app.lambda.SessionContext
import app.connection.state.ReconnectState
import app.participant.User
import app.support.TaskHolder
import com.google.gson.JsonParser
import prefs.AppPreferences
import user.data.PushTokenManager

/**
 * The current user's session on this device: the SDK context it fills at login, the push token
 * manager (made on first use) and the user saved by the last login, read back when a connect fails
 * and the cache may stand in.
 */
class SessionManagerImpl(
    val context: Context,
    val sessionContext: SessionContext,
    val taskHolder: TaskHolder,
) {
    val sdkContext: SessionContext
        get() = sessionContext

    /** Who is logged in and how a dropped connection is retried. */
    val sessionInfo: SessionInfo
        get() = SessionInfo(sessionContext.currentUser?.userId, sessionContext.reconnectState)

    val pushTokenManager: Lazy<PushTokenManager> = lazy { PushTokenManager(context.applicationContext, sessionContext) }

    /** The user the last login saved, or null when none is saved or it can't be read. */
    fun loadConnectionContextFromLocal(): User? {
        val json = AppPreferences.USER.preferences?.getString("KEY_CURRENT_USER", null) ?: return null
        return try {
            User(sessionContext, JsonParser.parseString(json).asJsonObject)
        } catch (e: Exception) {
            null
        }
    }

    data class SessionInfo(val userId: String?, val reconnectConfig: ReconnectState)
}
