package app.dbvalues

import android.content.ContentValues

/**
 * The column values of one row to insert or update; the database helper writes [values]. Each is
 * put with skipTransform, true where the value must stay out of the database encryption's
 * transform (there is no encryption in this build, so every value is stored as given).
 */
class DbContentValues(capacity: Int) {
    @JvmField
    val values = ContentValues(capacity)

    private val skipped = HashMap<String, Boolean>(capacity)

    fun putString(key: String, value: String?, skipTransform: Boolean) {
        values.put(key, value)
        skipped[key] = skipTransform
    }

    fun putLong(key: String, value: Long?, skipTransform: Boolean) {
        values.put(key, value)
        skipped[key] = skipTransform
    }

    fun putInt(key: String, value: Int?, skipTransform: Boolean) {
        values.put(key, value)
        skipped[key] = skipTransform
    }

    fun putBoolean(key: String, value: Boolean?, skipTransform: Boolean) {
        values.put(key, value)
        skipped[key] = skipTransform
    }

    /** Whether the value of key was put to stay out of the transform (false for a key never put). */
    fun skipsTransform(key: String): Boolean = skipped[key] ?: false
}
