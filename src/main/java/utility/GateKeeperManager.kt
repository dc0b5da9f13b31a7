package utility

import org.json.JSONObject

/** Server-side switches per app id, as the app settings deliver them (name to boolean). */
object GateKeeperManager {
    private val gateKeepers = HashMap<String, JSONObject>()

    @JvmStatic
    @Synchronized
    fun update(applicationId: String, values: JSONObject) {
        gateKeepers[applicationId] = values
    }

    /** The switch's value for the app; defaultValue when the app has none or not that one. */
    @JvmStatic
    @Synchronized
    fun getGateKeeper(name: String, applicationId: String?, defaultValue: Boolean): Boolean {
        val values = gateKeepers[applicationId ?: return defaultValue] ?: return defaultValue
        return if (values.has(name)) values.optBoolean(name, defaultValue) else defaultValue
    }
}
