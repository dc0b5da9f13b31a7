package announcement

import org.json.JSONArray

/** The locales an announcement comes in, whether it is localized, and the one shown now. */
class LocaleInfo : java.io.Serializable {
    @JvmField var isLocalized: Boolean = false
    @JvmField var supportedLocales: ArrayList<String>? = null
    @JvmField var currentLocale: String? = null

    fun parse(array: JSONArray) {
        supportedLocales = (0 until array.length()).mapTo(ArrayList()) { array.getString(it) }
    }
}
