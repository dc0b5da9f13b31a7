package app.time;

/** The clock the stats code reads (milliseconds since the epoch). */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
