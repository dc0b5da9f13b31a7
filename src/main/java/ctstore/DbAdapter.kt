package ctstore

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.db.DBAdapter.Table
import app.clevertap.SdkLogger
import org.json.JSONArray
import org.json.JSONObject

/**
 * The event queue database of one CleverTap account: one table per Table, each row an event's JSON with
 * its creation time. Events are read in batches of 50 in id order.
 */
class DbAdapter(context: Context, config: CleverTapInstanceConfig?) {
    private val helper = Helper(context, if (config == null) "clevertap" else "clevertap_" + config.accountId)

    /** The database's open helper, for callers that read it directly, and the log they report to. */
    val dbHelper: SQLiteOpenHelper
        get() = helper

    val logger = SdkLogger()

    /** Stores the profile of the account's device (replacing the one stored); the row id, or -1 when refused. */
    @Synchronized
    fun storeUserProfile(accountId: String?, deviceId: String, profile: JSONObject): Long {
        if (accountId == null) return -1L
        val values = ContentValues()
        values.put("_id", accountId)
        values.put("deviceID", deviceId)
        values.put(KEY_DATA, profile.toString())
        return helper.writableDatabase.insertWithOnConflict(
            Table.USER_PROFILES.getName(), null, values, SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    @Synchronized
    fun storeObject(event: JSONObject, table: Table): Long {
        val db = helper.writableDatabase
        val values = ContentValues()
        values.put(KEY_DATA, event.toString())
        values.put(KEY_CREATED_AT, System.currentTimeMillis())
        db.insert(table.getName(), null, values)
        return android.database.DatabaseUtils.queryNumEntries(db, table.getName())
    }

    /**
     * The next batch as {lastId: [events]}; null when the table is empty.
     */
    @Synchronized
    fun fetchEvents(table: Table): JSONObject? {
        val events = JSONArray()
        var lastId: String? = null
        helper.readableDatabase.query(table.getName(), null, null, null, null, null, "_id ASC", BATCH.toString()).use { cursor ->
            while (cursor.moveToNext()) {
                lastId = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                events.put(JSONObject(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DATA))))
            }
        }
        val id = lastId ?: return null
        return JSONObject().put(id, events)
    }

    @Synchronized
    fun cleanupEventsFromLastId(lastId: String, table: Table?) {
        if (table == null) return
        helper.writableDatabase.delete(table.getName(), "_id <= ?", arrayOf(lastId))
    }

    @Synchronized
    fun removeEvents(table: Table) {
        helper.writableDatabase.delete(table.getName(), null, null)
    }

    /**
     * Drops events older than five days.
     */
    @Synchronized
    fun cleanupStaleEvents(table: Table) {
        val cutoff = System.currentTimeMillis() - STALE_MILLIS
        helper.writableDatabase.delete(table.getName(), KEY_CREATED_AT + " <= ?", arrayOf(cutoff.toString()))
    }

    @Synchronized
    fun cleanUpPushNotifications() {
        cleanupStaleEvents(Table.PUSH_NOTIFICATIONS)
    }

    private class Helper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // Profiles are kept one a device of the account, not as queued events.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + Table.USER_PROFILES.getName() +
                    " (_id STRING NOT NULL, deviceID STRING NOT NULL, " + KEY_DATA + " STRING NOT NULL, PRIMARY KEY (_id, deviceID))"
            )
            for (table in Table.values()) {
                if (table == Table.USER_PROFILES) continue
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS " + table.getName() +
                        " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_DATA + " STRING NOT NULL, " + KEY_CREATED_AT + " INTEGER NOT NULL)"
                )
            }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    private companion object {
        const val KEY_DATA = "data"
        const val KEY_CREATED_AT = "created_at"
        const val BATCH = 50
        const val STALE_MILLIS = 5L * 24 * 60 * 60 * 1000
    }
}
