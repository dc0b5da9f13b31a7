package datetime

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The order detail screen's date formats: the order's created date as the screen joins it (the
 * date as dd-MM-yyyy followed at once by its time, e.g. "05-03-202410:30 AM") and the form it shows
 * ("05 Mar 2024, 10:30 AM").
 */
object DateFormatters {

    fun createdDateParser(locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd-MM-yyyyhh:mm a", locale)

    fun displayFormatter(locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", locale)
}
