package app.env;

/**
 * Which backend the SDK talks to; the settings start on LIVE.
 */
public enum Environment {
    LIVE
}
