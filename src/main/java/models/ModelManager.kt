package models

import org.json.JSONObject

/**
 * The on-device models of the event core (by use key). There is no model endpoint in this build,
 * so fetchModels gives null and only stored models are added; enableModels turns on those added.
 */
object ModelManager {
    @JvmField
    val instance = this

    private val models = LinkedHashMap<String, JSONObject>()

    @JvmField
    @Volatile
    var enabled = false

    @JvmStatic
    fun fetchModels(): JSONObject? = null

    @Synchronized
    fun addModels(json: JSONObject) {
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            json.optJSONObject(key)?.let { models[key] = it }
        }
    }

    @Synchronized
    fun enableModels() {
        enabled = models.isNotEmpty()
    }

    @Synchronized
    fun getModel(useKey: String): JSONObject? = if (enabled) models[useKey] else null
}
