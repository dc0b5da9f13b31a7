package captureevents;

/**
 * A capture was discarded.
 */
public final class CaptureDiscarded extends CaptureEvent {
    public CaptureDiscarded(long id) {
        super(id);
    }
}
