package app.image

import org.json.JSONObject

/**
 * One session-replay log: its type ("IBG_LOG", "NETWORK_LOG", "USER_STEP" or "SCREENSHOT") and its
 * JSON form as stored in the session's logs (null when it can't be put as JSON).
 */
interface Log2 {
    fun getLogType(): String

    fun toJson(): JSONObject?
}
