/*
 * Holds a keyed list of string values that can be appended to from several threads and written out
 * as a key/value JSON object. Writes and reads lock on the instance, and identity depends only on
 * the key.
 */
package app.message

import com.google.gson.JsonObject
import json.toJsonArray
import report.ErrorReportBuilder

class MessageMetaArray
internal constructor(
    val key: String,
    value: List<String>
) {
    // The constructor list is copied, so later changes to the caller's list do not reach this one.
    val _value: ArrayList<String> = ArrayList(value)
    fun addValues(value: List<String>) {
        value.forEach {
            // The lock is taken once per element, so two concurrent addValues calls may interleave
            // their elements.
            synchronized(this@MessageMetaArray) {
                _value.add(it)
            }
        }
    }

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("key", key)
            // The list is turned into JSON while holding the lock, so a concurrent append cannot
            // change it mid-copy.
            add("value", synchronized(this@MessageMetaArray) { _value.toJsonArray() })
        }
    }

    // Two meta arrays are the same when their keys match, whatever their values.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageMetaArray
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing only the key keeps hashCode consistent with equals.
        return ErrorReportBuilder.generateHashCode(key)
    }

    override fun toString(): String {
        return "MessageMetaArray(key='$key', _value=$_value)"
    }
}
