package country

import org.json.JSONException
import org.json.JSONObject

/** The user's country as the country lookup answered it ({"country_code": "IN", ...}). */
class CountryInfo {
    var countryCode: String? = null

    /** Reads the lookup's JSON; malformed JSON or a missing country_code throws. */
    @Throws(JSONException::class)
    fun fromJson(json: String) {
        countryCode = JSONObject(json).getString("country_code")
    }

    override fun toString(): String = "CountryInfo(countryCode=$countryCode)"
}
