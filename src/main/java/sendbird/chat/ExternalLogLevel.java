package sendbird.chat;

/**
 * The log levels the chat SDK's users set and see, least to most severe; NONE logs nothing.
 */
public enum ExternalLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
