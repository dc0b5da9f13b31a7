/*
 * Turns crash records into CrashMetadata. buildCrashReport reads the error name and message from
 * the JSON payload, labels the crash type and passes any metadata to parseExtras, which turns the
 * extras JSON into an insertion-ordered string map.
 */
package app.crash

import app.bugreport.util.CoreHelpers
import app.crash2.CrashType
import app.crash6.Crash
import app.crash6.CrashMetadata
import org.json.JSONObject
import state.ReportState
import utils.CacheDirs

internal object CrashReportMapper
{
    fun parseExtras(state: ReportState): LinkedHashMap<String, String>? =
        state.extrasJson?.let { extrasJson ->
            JSONObject(extrasJson).let {
                // Null values are dropped before toString so none become the text "null", and the
                // map is presized from the count that is left.
                CacheDirs.jsonToMap(it).filterValues { it != null }.let { extrasAsAny ->
                    extrasAsAny
                        .mapValuesTo(LinkedHashMap<String, String>(CoreHelpers.calculateHashCapacity(extrasAsAny.size))) {
                            it.value.toString()
                        }
                }
            }
        }

    fun buildCrashReport(crash: Crash): CrashMetadata =
        crash.id.toString().let{ id ->
            val jsonObject: JSONObject? = crash.payload?.let { JSONObject(it) };
            val error: JSONObject? = jsonObject?.optJSONObject("error")
            val msg: String ? = error?.optString("message")
            // A missing payload, error object or name gives an empty type, while msg is null only
            // when there is no error object.
            val type: String = error?.optString("name")?.let { it } ?: ""
            // Fatal becomes "Crash", non-fatal becomes "Non-Fatal", and any other type uses its
            // enum name.
            val crshType: String =
                when (crash.type) {
                    CrashType.NonFatalCrash -> "Non-Fatal"
                    CrashType.FatalCrash -> "Crash"
                    else -> crash.type.name
                }
            val extrs: LinkedHashMap<String, String>? =
                crash.metadata?.let {
                    parseExtras(it)
                }

            CrashMetadata(id, type, crshType, msg, extrs)
            }
}
