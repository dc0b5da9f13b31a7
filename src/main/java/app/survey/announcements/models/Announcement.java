package app.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import app.tracking.AnnouncementState;

/**
 * An in-app announcement: type 100 is a "what's new" message (shown animated), 101 an update
 * message (shown at once). items are its pages, state what the user did with it, and settings
 * when to show it.
 */
public class Announcement implements Serializable {
    public static final int TYPE_WHATS_NEW = 100;
    public static final int TYPE_UPDATE_MSG = 101;

    public long id;
    public String title;
    public int type;
    public ArrayList<AnnouncementItem> items = new ArrayList<>();
    public AnnouncementState state = new AnnouncementState();
    public Settings settings = new Settings();

    /** An announcement is shown until the user answered it. */
    public boolean canBeShown() {
        return state == null || !state.answered;
    }

    /** When an announcement is shown. */
    public static class Settings implements Serializable {
        public Display display = new Display();
    }

    public static class Display implements Serializable {
        public Schedule schedule = new Schedule();
    }

    /** delaySeconds: how long after it is due the announcement appears. */
    public static class Schedule implements Serializable {
        public int delaySeconds;
    }
}
