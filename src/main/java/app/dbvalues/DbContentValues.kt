package app.dbvalues

import android.content.ContentValues

/**
 * The column values of one row to insert or update, each put with the flag its caller gives it;
 * the database helper writes [values].
 */
class DbContentValues(capacity: Int) {
    @JvmField
    val values = ContentValues(capacity)

    private val flags = HashMap<String, Boolean>(capacity)

    fun putString(key: String, value: String?, flag: Boolean) {
        values.put(key, value)
        flags[key] = flag
    }

    fun putLong(key: String, value: Long?, flag: Boolean) {
        values.put(key, value)
        flags[key] = flag
    }

    fun putInt(key: String, value: Int?, flag: Boolean) {
        values.put(key, value)
        flags[key] = flag
    }

    fun putBoolean(key: String, value: Boolean?, flag: Boolean) {
        values.put(key, value)
        flags[key] = flag
    }

    /** The flag the value of key was put with (false for a key never put). */
    fun isFlagged(key: String): Boolean = flags[key] ?: false
}
