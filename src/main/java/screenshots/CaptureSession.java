package screenshots;

/** A running screenshot capture; finish ends it. */
public interface CaptureSession {
    void finish();
}
