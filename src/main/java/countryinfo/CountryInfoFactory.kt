package countryinfo

import org.json.JSONException
import org.json.JSONObject
import surveymodel.CountryInfo

/**
 * Reads the stored country JSON ({"country_code": "IN", ...}); null when absent or malformed.
 */
object CountryInfoFactory {
    @JvmStatic
    fun fromJson(json: String?): CountryInfo? {
        if (json == null) return null
        return try {
            val obj = JSONObject(json)
            CountryInfo(if (obj.has("country_code")) obj.getString("country_code") else null)
        } catch (e: JSONException) {
            null
        }
    }
}
