package app.report;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's recent console log lines (what it added with add), the newest last; collect gives at
 * most limit of them as text.
 */
public final class LogsCollector {
    private static final int MAX_LINES = 1000;
    private static final List<String> LINES = new ArrayList<>();

    private LogsCollector() {
    }

    public static synchronized void add(String line) {
        LINES.add(line);
        if (LINES.size() > MAX_LINES) {
            LINES.remove(0);
        }
    }

    public static synchronized String collect(int limit) {
        int from = Math.max(0, LINES.size() - Math.max(0, limit));
        return String.join("\n", LINES.subList(from, LINES.size()));
    }
}
