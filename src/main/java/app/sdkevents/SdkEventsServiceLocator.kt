package app.sdkevents

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.database2.SdkEventsReporter
import app.holder.SwitchingHolder
import sdk.event.SdkEvent

/** Where the SDK events' parts are found: the store of event counts not yet synced. */
object SdkEventsServiceLocator {

    /**
     * Counts of SDK events by key, kept in the "sdk_events" table of the diagnostics database (the
     * holder's secondary; null until the SDK is set up, and then nothing is stored): logged events
     * add to their key's count, and synced records take their counts off again (rows at zero are
     * deleted by SdkEventsClearTask).
     */
    class EventsCacheManager {
        val holder = SwitchingHolder(3, null, null)
            get() {
                if (field.secondary == null) {
                    field.secondary = SdkEventsReporter.instance
                        ?: runCatching { SdkEventsReporter.factory.getDiagnosticsDatabase() }.getOrNull()
                }
                return field
            }

        private fun database(): SQLiteDatabase? {
            if (holder.secondary == null) return null
            val db = SdkEventsReporter.openHelper?.writableDatabase ?: return null
            db.execSQL("CREATE TABLE IF NOT EXISTS sdk_events (key TEXT PRIMARY KEY, count INTEGER NOT NULL)")
            return db
        }

        private fun countOf(db: SQLiteDatabase, key: String): Int? =
            db.rawQuery("SELECT count FROM sdk_events WHERE key = ?", arrayOf(key)).use {
                if (it.moveToFirst()) it.getInt(0) else null
            }

        private fun write(db: SQLiteDatabase, key: String, count: Int) {
            val values = ContentValues().apply { put("key", key); put("count", count) }
            db.insertWithOnConflict("sdk_events", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        @Synchronized
        fun insertOrUpdate(event: SdkEvent) {
            val db = database() ?: return
            write(db, event.key, (countOf(db, event.key) ?: 0) + event.count)
        }

        fun insertEvent(event: SdkEvent) = insertOrUpdate(event)

        @Synchronized
        fun insertEvents(events: List<SdkEvent>) {
            for (event in events) insertOrUpdate(event)
        }

        @Synchronized
        fun updateSyncedRecords(synced: List<SdkEvent>) {
            val db = database() ?: return
            for (event in synced) {
                val count = countOf(db, event.key) ?: continue
                write(db, event.key, maxOf(count - event.count, 0))
            }
        }

        @Synchronized
        fun queryAll(): List<SdkEvent> {
            val db = database() ?: return emptyList()
            return db.rawQuery("SELECT key, count FROM sdk_events WHERE count > 0", null).use {
                val events = ArrayList<SdkEvent>()
                while (it.moveToNext()) events.add(SdkEvent(it.getString(0), it.getInt(1)))
                events
            }
        }
    }

    private val cacheManager = EventsCacheManager()

    @JvmStatic
    fun getEventsCacheManager(): EventsCacheManager = cacheManager
}
