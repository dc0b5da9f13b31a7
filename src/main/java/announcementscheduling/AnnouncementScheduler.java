package announcementscheduling;

import android.app.Activity;
import android.content.Intent;

import app.mirazo.ActivityTracker;
import app.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

/**
 * Shows announcements when they are due (the task that waits for an announcement's delay runs on
 * the scheduler, then show opens it over the current screen).
 */
public final class AnnouncementScheduler {
    private static final AnnouncementScheduler INSTANCE = new AnnouncementScheduler();

    private AnnouncementScheduler() {
    }

    public static AnnouncementScheduler getInstance() {
        return INSTANCE;
    }

    /** Opens the announcement over the current screen; nothing when no screen is shown or it was answered. */
    public static void show(Announcement announcement) {
        if (announcement == null || !announcement.canBeShown()) {
            return;
        }
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AnnouncementActivity.class);
        intent.putExtra("announcement", announcement);
        activity.startActivity(intent);
    }
}
