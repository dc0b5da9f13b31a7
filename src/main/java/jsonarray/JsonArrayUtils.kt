package jsonarray

import com.google.gson.JsonArray

/** JSON array helpers of the channel events. */
object JsonArrayUtils {
    /** Adds the string value of each primitive element, in order; other elements are skipped. */
    @JvmStatic
    fun collectInto(array: JsonArray, list: MutableList<Any?>) {
        for (element in array) {
            if (element.isJsonPrimitive) list.add(element.asString)
        }
    }
}
