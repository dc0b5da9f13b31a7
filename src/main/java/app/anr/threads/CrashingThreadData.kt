/*
 * Serializes the given thread via CoreConfigHolder.threadToJson; if that throws, resultOrDefault
 * gets an empty JSONObject as the default.
 */
package app.anr.threads

import app.model2.CoreConfigHolder
import app.model2.Logger2
import org.json.JSONObject

internal class CrashingThreadData(
    val thread: Thread
) : Logger2() {

    override fun toJson(): JSONObject = runCatching {
        CoreConfigHolder.threadToJson(thread)
    }.resultOrDefault("Failed parsing crashing thread", JSONObject())
}
