package app.capture2;

/**
 * A screen that takes a screenshot of the activity under it: prepare() readies the screen before
 * the capture starts (nothing to do by default), and callback is told of the saved image.
 */
public abstract class CaptureSession {
    public MediaCallback callback;

    public void prepare() {
    }
}
