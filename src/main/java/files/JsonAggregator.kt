package files

import org.json.JSONObject

/** Takes JSON objects one by one (one a line of a file) and answers what they add up to. */
interface JsonAggregator {
    fun addJson(json: JSONObject)

    fun aggregate(): Any?
}
