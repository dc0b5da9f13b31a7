/*
 * Removes the fragment shown in an AnnouncementActivity's Instabug fragment container, then
 * schedules a follow-up BackgroundTask. The removal plays a fly-out-to-bottom exit animation. It
 * happens only when a fragment is present and activity.c is true. The follow-up runs 300 ms later
 * either way.
 */
package app.survey.announcements;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import feature.onboarding.BackgroundTask;

public final class AnnouncementFragmentRemover implements Runnable {

    public final AnnouncementActivity activity;

    public AnnouncementFragmentRemover(AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AnnouncementActivity activity = this.activity;
        if (activity.getSupportFragmentManager() == null) {
            return;
        }
        Fragment findFragmentById = activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (findFragmentById != null && activity.c) {
            activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.instabug_anim_flyout_to_bottom).remove(findFragmentById).commit();
        }
        // new Handler() binds to the calling thread's Looper, so run must execute on a thread that
        // has one. The handler and task are kept on the activity.
        activity.f_2 = new Handler();
        BackgroundTask backgroundTask = new BackgroundTask(this, 27);
        activity.g = backgroundTask;
        activity.f_2.postDelayed(backgroundTask, 300);
    }
}
