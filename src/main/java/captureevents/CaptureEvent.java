package captureevents;

/**
 * Something that happened to a screen capture (by id).
 */
public abstract class CaptureEvent {
    public final long id;

    protected CaptureEvent(long id) {
        this.id = id;
    }
}
