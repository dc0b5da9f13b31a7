/*
 * Carries only the capture's id, which the CaptureEvent base class holds.
 */
package captureevents;

/**
 * A capture started.
 */
public final class CaptureStarted extends CaptureEvent {
    public CaptureStarted(long id) {
        super(id);
    }
}
