package app.model2

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Base of the report parts that render themselves as JSON (thread data), with the SDK's small
 * logging and text helpers on its companion: debug lines under the SDK tag, level logging, URL
 * encoding of path parts, a themed background colour, and the error path of a caught Result.
 */
abstract class Logger2 {

    abstract fun toJson(): JSONObject

    /** The value, or [default] after logging [message] with the failure. */
    protected fun <T> Result<T>.resultOrDefault(message: String, default: T): T =
        getOrElse {
            Log.e(TAG, message, it)
            default
        }

    companion object {

        const val TAG = "IBG-Core"

        @JvmStatic
        fun debug(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun logDebug(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun log(message: String) {
            Log.i(TAG, message)
        }

        /** Logs at an android.util.Log level (3 = DEBUG), with the throwable's trace when there is one. */
        @JvmStatic
        fun log(level: Int, message: String, throwable: Throwable?) {
            val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
            Log.println(level, TAG, text)
        }

        /** UTF-8 URL encoding of one path part; null or an unencodable value gives "". */
        @JvmStatic
        fun encode(value: String?): String {
            if (value == null) return ""
            return try {
                URLEncoder.encode(value, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                ""
            }
        }

        @JvmStatic
        fun urlEncode(value: String?): String = encode(value)

        /** Tints a shape background in place (keeping its corners); any other view gets a plain colour. */
        @JvmStatic
        fun applyBackgroundColor(color: Int, view: View?) {
            if (view == null) return
            val background = view.background
            if (background is GradientDrawable) {
                background.mutate()
                background.setColor(color)
            } else {
                view.setBackgroundColor(color)
            }
        }

        /** The result's value, or [default] after logging [message] with its failure. */
        @JvmStatic
        fun getOrReportError(result: Result<*>, message: String, default: Any?): Any? =
            result.getOrElse {
                Log.e(TAG, message, it)
                default
            }
    }
}
