package helpers;

/**
 * Tracks the upload session: when the last upload ran.
 */
public class SessionManager2 {
    public volatile long lastUploadAt;
}
