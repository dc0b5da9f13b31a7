package app.logs;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's own log lines of this run (what the app logged through the SDK); getLogs gives them as
 * text, oldest first.
 */
public final class LogsStore {
    private static final int MAX_LINES = 1000;
    private static final List<String> LOGS = new ArrayList<>();

    private LogsStore() {
    }

    public static synchronized void add(String line) {
        LOGS.add(line);
        if (LOGS.size() > MAX_LINES) {
            LOGS.remove(0);
        }
    }

    public static synchronized String getLogs() {
        return String.join("\n", LOGS);
    }
}
