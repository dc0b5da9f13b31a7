package app.crash;

/**
 * Told of a crash's metadata once the crash was reported (for the app's own use).
 */
public interface CrashMetadataCallback {
    void onCrashReported(Object metadata);
}
