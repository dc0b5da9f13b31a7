package errors

import com.sendbird.android.exception.SendbirdException

/**
 * The chat errors that end a session: the user was deactivated or is not found, or the session
 * was revoked. Connecting again can't mend these, so the SDK logs out instead.
 */
object SessionErrors {
    private val LOGOUT_CODES = setOf(400300, 400301, 400310)

    @JvmStatic
    fun requiresLogout(e: SendbirdException?): Boolean = e != null && e.code in LOGOUT_CODES
}

/** Whether connecting again may succeed after this error (no error at all counts as yes). */
fun isReconnectable(e: SendbirdException?): Boolean = !SessionErrors.requiresLogout(e)
