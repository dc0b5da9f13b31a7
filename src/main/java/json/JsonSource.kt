package json

import org.json.JSONObject

/** Something that can be written as one JSON object; null when there is nothing to write. */
interface JsonSource {
    fun toJson(): JSONObject?
}
