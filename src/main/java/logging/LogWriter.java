package logging;

import java.util.logging.Level;

/**
 * Where log lines go: a message at a level, or a message with the throwable that caused it.
 */
public interface LogWriter {
    void log(Level level, String message);

    void logWithThrowable(Level level, String message, Throwable throwable);
}
