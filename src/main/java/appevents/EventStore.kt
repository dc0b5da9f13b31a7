package appevents

import app.collections.AppContextHolder
import collection.EventCollection
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Keeps app events that were not sent across process restarts: persist adds the collection's
 * events to the file AppEventsLogger.persistedevents (JSON, app id to event list) in files/.
 */
object EventStore {
    const val FILE_NAME = "AppEventsLogger.persistedevents"

    @JvmStatic
    @Synchronized
    fun persist(events: EventCollection) {
        val context = AppContextHolder.getApplicationContext() ?: return
        val file = File(context.filesDir, FILE_NAME)
        val stored = if (file.exists()) JSONObject(file.readText()) else JSONObject()
        for (pair in events.getKeys()) {
            val list = stored.optJSONArray(pair.applicationId) ?: JSONArray().also { stored.put(pair.applicationId, it) }
            events.get(pair).forEach { list.put(it.toString()) }
        }
        file.writeText(stored.toString())
    }
}
