/*
 * Singleton that serializes the thread owning the main Looper to JSON, handing any thrown failure
 * to resultOrDefault with an empty JSONObject default.
 */
package app.anr.threads

import android.os.Looper
import app.model2.CoreConfigHolder
import app.model2.Logger2
import org.json.JSONObject

internal object MainThreadData : Logger2() {
    override fun toJson(): JSONObject = runCatching {
        CoreConfigHolder.threadToJson(Looper.getMainLooper().thread)
    }.resultOrDefault("Failed parsing main thread data", JSONObject())
}
