package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities (registered with the application as lifecycle callbacks).
 * The first one started brings the app to the foreground: a session starts, the bug reports still
 * pending (sent offline) are synced, and the surveys plugin wakes.
 */
public final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
    private static volatile int startedActivities;

    public static int getStartedActivitiesCount() {
        return startedActivities;
    }

    public static void register(Application application) {
        startedActivities = 0;
        application.registerActivityLifecycleCallbacks(new ActivityCounter());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            new app.tasks.InitTaskRunnable(14).run();
            com.instabug.library.core.plugin.Plugin surveys = com.instabug.library.core.plugin.PluginsManager.getPlugin(com.instabug.survey.SurveyPlugin.class);
            if (surveys != null) {
                surveys.wake();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
