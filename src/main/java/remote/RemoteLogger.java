package remote;

import monitoring.PlayCoreLogger;

/**
 * The tag of one Play Core component's log lines; format builds a line the way PlayCoreLogger does.
 */
public final class RemoteLogger {
    public final String tag;

    public RemoteLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object... args) {
        return PlayCoreLogger.format(tag, format, args);
    }
}
