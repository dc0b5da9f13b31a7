package app.managers;

/**
 * Owns the announcements of this app: the task that shows one runs on it.
 */
public final class AnnouncementManager {
    private static final AnnouncementManager INSTANCE = new AnnouncementManager();

    public static AnnouncementManager getInstance() {
        return INSTANCE;
    }

    // Whether an announcement is on screen; reset once one has been answered or dismissed.
    public volatile boolean announcementShowing;

    public void reset() {
        announcementShowing = false;
    }
}
