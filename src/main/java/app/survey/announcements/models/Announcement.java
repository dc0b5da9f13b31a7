package app.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import announcement.LocaleInfo;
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
    // stored row: pause, asset download status, locales
    public boolean paused;
    public int assetsStatus;
    public LocaleInfo localeInfo = new LocaleInfo();
    // the user's stored interaction with it (user_interaction, action type 1); null until read
    public app.surveyevents.SurveyInteraction interaction;

    public AnnouncementState getData() { return state; }
    public ArrayList<AnnouncementItem> getAssets() { return items; }
    public void setAssets(ArrayList<AnnouncementItem> assets) { items = assets; }

    /** Shown again while neither answered nor cancelled. */
    public boolean shouldShowAgain() {
        return state == null || (!state.answered && !state.isCancelled);
    }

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
