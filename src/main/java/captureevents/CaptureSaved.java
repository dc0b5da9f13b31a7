package captureevents;

/**
 * A capture was saved to a file (path).
 */
public final class CaptureSaved extends CaptureEvent {
    public final String path;

    public CaptureSaved(long id, String path) {
        super(id);
        this.path = path;
    }
}
