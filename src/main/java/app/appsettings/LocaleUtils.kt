package app.appsettings

import org.json.JSONArray

/**
 * Plain conversions of settings JSON.
 */
object LocaleUtils {
    /** The array's items as strings, in order; an item that is not a string is written as text. */
    @JvmStatic
    fun jsonArrayToList(jsonArray: JSONArray): ArrayList<String> {
        val list = ArrayList<String>(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.optString(i))
        }
        return list
    }
}
