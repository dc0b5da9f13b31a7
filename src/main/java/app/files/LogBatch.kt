package app.files

import org.json.JSONObject

/** Collects the JSON lines read from batch files and builds the result from what it was given. */
interface LogBatch {
    fun add(json: JSONObject)

    fun build(): Any?
}
