package app.request

import com.google.gson.JsonObject

class ResultSuccess(val value: Any?) : RequestResult() {
    /** The answer's JSON body, for a request whose value is one. */
    val data: JsonObject
        get() = value as JsonObject
}
