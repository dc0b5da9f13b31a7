package models

import org.json.JSONObject

/** User attributes as sent with a session: toString() is the JSON object of the map. */
class AttributesPayload {
    var attributes: HashMap<*, *> = HashMap<String, String>()

    override fun toString(): String = JSONObject(attributes as Map<*, *>).toString()
}
