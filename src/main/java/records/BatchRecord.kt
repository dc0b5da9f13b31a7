package records

import org.json.JSONObject

/** A log record of a batched log store; it is written to its batch file as one JSON line. */
interface BatchRecord {
    fun toJson(): JSONObject
}
