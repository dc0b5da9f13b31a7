package values

import android.content.ContentValues

/**
 * Column values for a row update; each value is marked whether it should be stored encrypted.
 */
class StateValues(initialCapacity: Int) {
    private val values = LinkedHashMap<String, Any?>(initialCapacity)
    private val encrypted = HashSet<String>()

    fun put(key: String, value: String?, encrypt: Boolean) {
        values[key] = value
        if (encrypt) encrypted.add(key) else encrypted.remove(key)
    }

    fun isEncrypted(key: String): Boolean = key in encrypted

    fun toContentValues(): ContentValues {
        val contentValues = ContentValues()
        for ((key, value) in values) {
            contentValues.put(key, value as String?)
        }
        return contentValues
    }
}
