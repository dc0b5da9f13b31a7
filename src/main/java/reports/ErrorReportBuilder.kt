package reports

import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * An instrument report read back from its file for sending; its text is the report's JSON. A
 * report is valid when it has a call stack and a time.
 */
open class ErrorReportBuilder {
    @JvmField
    var file: File? = null

    @JvmField
    var data: JSONObject? = null

    open fun isValid(): Boolean {
        val json = data ?: return false
        return json.has("callstack") && json.has("timestamp")
    }

    override fun toString(): String = data?.toString() ?: super.toString()

    // the collection-companion role of futures/* and sequences/*: builders of a collection kind
    /** A new builder of this kind. */
    open fun toFuture(): nodes.FutureNode = createEmpty()

    /** A new builder of this kind, growing an empty collection. */
    open fun createEmpty(): nodes.FutureNode = nodes.NodeAdapter(nodes.EmptyNode(), 0)

    /** The empty collection of this kind; null when the kind has none of its own. */
    open fun getLocalSource(): sequences.MessageBuilder? = null

    companion object {
        /** The report of [file]; not valid when the file is missing or not JSON. */
        @JvmStatic
        fun load(file: File): ErrorReportBuilder {
            val report = ErrorReportBuilder()
            report.file = file
            report.data = try {
                JSONObject(file.readText())
            } catch (e: IOException) {
                null
            } catch (e: JSONException) {
                null
            }
            return report
        }
    }
}
