/*
 * Reads id, name and is_default from JSON, with 0, an empty string and false when absent;
 * customType lazily returns the name.
 */
package chat.channel

import app.util2.AppUtils
import com.google.gson.JsonObject

class NotificationFilter(obj: JsonObject) {

    val id: Long = AppUtils.optLong(obj, "id", 0L)
    val name: String = AppUtils.optString("name", "", obj)
    val isDefault: Boolean = AppUtils.optBoolean(obj, "is_default", false)
    val customType: String? by lazy {
        name
    }

    // region java.lang.Object
    override fun toString(): String {
        return "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
    }

    // endregion
}
