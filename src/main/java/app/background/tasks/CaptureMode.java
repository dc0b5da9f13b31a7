/*
 * BaseCapturer variant whose integer mode picks the capture path: mode 0 asks ScreenshotRequester
 * for the screenshot, and any other mode starts it through ContextChecks.
 */
package app.background.tasks;

import android.app.Activity;

import app.capture2.ScreenshotRequester;
import app.support.TaskHolder;
import screencapture.ContextChecks;

public final class CaptureMode extends BaseCapturer {
    /**
     * PRIMARY and SECONDARY are the two instances CaptureFactory selects between.
     */
    public static final CaptureMode PRIMARY = new CaptureMode(0);
    public static final CaptureMode SECONDARY = new CaptureMode(1);
    public final int mode;

    public CaptureMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final void doCapture(Activity view, TaskHolder task) {
        int i = this.mode;
        if (i == 0) {
            ScreenshotRequester.instance.requestCapture(task);
        } else {
            ContextChecks.startCapture(view, true, task);
        }
    }
}
