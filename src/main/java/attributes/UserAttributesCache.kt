/*
 * Keeps user attributes as one JSON string under user_attributes in the given storage: reading
 * parses it into a new map, and writing serializes the whole map over it.
 */
package attributes

import org.json.JSONException
import org.json.JSONObject
import storage.StorageProvider

/** The user attributes kept in the SDK store as one JSON object; writing attributes stores them. */
class UserAttributesCache private constructor(private val storage: StorageProvider) {

    var attributes: Map<String, String>
        get() {
            // No stored string, or JSON that fails to parse, gives an empty map; editing the
            // returned map stores nothing until it is assigned back.
            val json = storage.getString(KEY) ?: return HashMap()
            return try {
                val obj = JSONObject(json)
                val map = HashMap<String, String>()
                for (key in obj.keys()) map[key] = obj.optString(key)
                map
            } catch (e: JSONException) {
                HashMap()
            }
        }
        set(value) {
            storage.putString(KEY, JSONObject(value as Map<*, *>).toString())
        }

    companion object {
        private const val KEY = "user_attributes"

        @JvmStatic
        fun from(storage: StorageProvider): UserAttributesCache = UserAttributesCache(storage)
    }
}
