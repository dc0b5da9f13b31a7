package errorreport

import org.json.JSONObject

/**
 * One error report read back from its file: the file name, when it happened (seconds) and the
 * error message. Its text is its JSON.
 */
class ErrorDiag {
    @JvmField
    var filename: String? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var errorMessage: String? = null

    fun toJson(): JSONObject {
        val json = JSONObject()
        timestamp?.let { json.put("timestamp", it) }
        errorMessage?.let { json.put("error_message", it) }
        return json
    }

    override fun toString(): String = toJson().toString()
}
