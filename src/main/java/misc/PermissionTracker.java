package misc;

/**
 * Remembers that the user granted the storage permission the bug report's attachments need.
 */
public final class PermissionTracker {
    public static volatile boolean granted;

    private PermissionTracker() {
    }

    public static void markGranted() {
        granted = true;
    }
}
