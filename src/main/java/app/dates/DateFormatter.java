package app.dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time with a date pattern in the device's zone; null when the pattern is invalid. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(long timeMillis, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
