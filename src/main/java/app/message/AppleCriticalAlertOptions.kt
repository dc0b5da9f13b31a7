/*
 * Holds a critical-alert name and volume, defaulting to "default" and 1.0, and writes them as a
 * two-field JSON object. Equality and hashing both depend on exactly these two fields.
 */
package app.message

import report.ErrorReportBuilder as HashUtils
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AppleCriticalAlertOptions @JvmOverloads constructor(
    @field:SerializedName("name")
    private val name: String = "default",
    @field:SerializedName("volume")
    private val volume: Double = 1.0
) {

    fun toJson(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("name", name)
        obj.addProperty("volume", volume)
        return obj
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppleCriticalAlertOptions) {
            return false
        }
        // Double.compareTo is used, so NaN equals NaN and 0.0 differs from -0.0, unlike IEEE
        // comparison with ==.
        return other.volume.compareTo(volume) == 0 && name == other.name
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(name, volume)
    }

    override fun toString(): String {
        return "AppleCriticalAlertOptions{name='$name', volume=$volume}"
    }
}
