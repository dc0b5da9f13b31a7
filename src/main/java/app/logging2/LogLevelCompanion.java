package app.logging2;

/**
 * The companion of the log levels (LogLevel2.Companion), as the Kotlin enum it was compiled from has one.
 */
public final class LogLevelCompanion {
}
