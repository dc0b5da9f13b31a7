/*
 * Parses a string as a JSON object, giving null instead of throwing.
 */
package app.json

import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun String.parseJsonObjectOrNull(): JsonObject? =
    try {
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        // Malformed text and a root that is not an object both end here.
        null
    }
