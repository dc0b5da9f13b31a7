package app.defaults2;

/**
 * A source of the surveys' usage state that the survey settings read (whether the app went over its
 * survey usage).
 */
public interface ChannelListener {
}
