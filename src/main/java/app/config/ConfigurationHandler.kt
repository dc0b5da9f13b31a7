package app.config

import org.json.JSONObject

/** Takes its part of the SDK's remote configuration each time the configuration is fetched. */
interface ConfigurationHandler {
    fun update(jsonObject: JSONObject)
}
