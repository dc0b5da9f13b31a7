package app.json

import app.sessioncache.SessionCacheModel
import org.json.JSONObject

/** Writes one section of a cached session into the session's JSON. */
interface JsonWriter {
    fun writeJson(session: SessionCacheModel, json: JSONObject)
}
