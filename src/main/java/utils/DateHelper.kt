package utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The parts of a server date-time ("2024-05-21T00:00:00") the session date strip shows: the two-digit
 * day of the month and the short weekday, in the device language. An unparseable value gives "".
 */
object DateHelper {

    private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    @JvmStatic
    fun dayNumber(value: String): String = format(value, "dd")

    @JvmStatic
    fun dayName(value: String): String = format(value, "EEE")

    private fun format(value: String, pattern: String): String {
        return try {
            val date = SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(value) ?: return ""
            SimpleDateFormat(pattern, Locale.forLanguageTag(Locale.getDefault().language)).format(date)
        } catch (e: ParseException) {
            ""
        }
    }
}
