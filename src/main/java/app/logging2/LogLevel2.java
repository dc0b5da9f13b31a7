/*
 * Ranks log levels by a numeric order and maps each one to the chat library's external level,
 * folding the three lowest levels into its verbose level.
 */
package app.logging2;

import kotlin.NoWhenBranchMatchedException;

import sendbird.chat.ExternalLogLevel;

public enum LogLevel2 {
    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    /**
     * NONE takes the largest int, so it ranks above every other level.
     */
    NONE(Integer.MAX_VALUE);

    public static final LogLevelCompanion Companion = new LogLevelCompanion();
    private final int order;

    LogLevel2(final int order) {
        this.order = order;
    }

    public final int getOrder$sendbird_release() {
        return order;
    }

    public final int getOrder() {
        return order;
    }

    public final ExternalLogLevel toExternalLevel() {
        ExternalLogLevel level;
        // INTERNAL, DEV and VERBOSE, orders 0 to 2, all become external VERBOSE; the other levels
        // map by name.
        switch (this) {
            case VERBOSE:
            case DEV:
            case INTERNAL:
                level = ExternalLogLevel.VERBOSE;
                break;
            case DEBUG:
                level = ExternalLogLevel.DEBUG;
                break;
            case INFO:
                level = ExternalLogLevel.INFO;
                break;
            case WARN:
                level = ExternalLogLevel.WARN;
                break;
            case ERROR:
                level = ExternalLogLevel.ERROR;
                break;
            case NONE:
                level = ExternalLogLevel.NONE;
                break;
            default:
                // Reached only if a constant has no branch above.
                throw new NoWhenBranchMatchedException();
        }
        return level;
    }

}
