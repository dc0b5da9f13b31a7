package validators

import android.util.Log
import surveytarget.PrimitiveCondition
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Checks of survey targeting conditions and the clock they use.
 */
object Validators {
    private const val TAG = "IBG-Surveys"

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun logParseError(condition: PrimitiveCondition, exception: Exception) {
        Log.e(TAG, "Condition $condition could not be parsed: ${exception.message}", exception)
    }

    /**
     * "equal" / "not_equal" / "contains" / "not_contain" of the actual value against the condition's;
     * false when either is missing.
     */
    @JvmStatic
    fun checkStringCondition(condition: PrimitiveCondition, actual: String?): Boolean {
        val expected = condition.value ?: return false
        if (actual == null) return false
        return when (condition.operator) {
            "equal" -> actual == expected
            "not_equal" -> actual != expected
            "contains" -> actual.contains(expected)
            "not_contain" -> !actual.contains(expected)
            else -> false
        }
    }

    /**
     * A date as the server sends it ("MM/dd/yyyy HH:mm:ss" or "yyyy-MM-dd"); null when it does not parse.
     */
    @JvmStatic
    fun parseDate(value: String): Date? {
        for (pattern in arrayOf("MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(value)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /**
     * Custom-attribute conditions as PrimitiveConditions on attributes with no stored value here: an
     * empty list passes for "and" and fails for "or".
     */
    @JvmStatic
    fun checkCustomAttributes(operator: String, attributes: List<*>?): Boolean =
        if (attributes.isNullOrEmpty()) operator == "and" else false

    /**
     * User-event conditions: an empty list passes for "and" and fails for "or".
     */
    @JvmStatic
    fun checkUserEvents(operator: String, events: List<*>?): Boolean =
        if (events.isNullOrEmpty()) operator == "and" else false
}
