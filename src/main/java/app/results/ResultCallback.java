package app.results;

/**
 * A callback that is told the outcome of one piece of work; its kinds (such as
 * app.capture.ScreenshotCallback) name what they are told.
 */
public interface ResultCallback {
}
