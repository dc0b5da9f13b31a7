package app.report;

/**
 * Cleans a report state before it is saved: texts longer than the limit are cut.
 */
public class StateProcessor {
    public static final int MAX_TEXT = 100_000;

    public String trim(String text) {
        if (text == null || text.length() <= MAX_TEXT) {
            return text;
        }
        return text.substring(text.length() - MAX_TEXT);
    }
}
