package jobs;

import screenshot.ScreenshotCallback;

/** A job that captures the screen and hands the result to the callback. */
public interface Job {
    void captureScreenshot(ScreenshotCallback callback);
}
