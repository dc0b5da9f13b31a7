/*
 * Keeps one screen object per activity in a weakly keyed static map and registers it with the
 * application's lifecycle callbacks when first made. Task2 registers its activity-bound callbacks
 * here. The activity's first stop removes the screen, unregisters it and cancels each collected
 * listener; a later forActivity then makes a new screen.
 */
package tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Ties task listeners to one activity: when the activity stops, every listener registered for it
 * is cancelled, so no callback reaches a screen that is gone.
 */
public final class BugReportScreen implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak keys let a finished activity be collected without an explicit removal; the map is
     * guarded by its own monitor.
     */
    private static final Map<Activity, BugReportScreen> screens = new WeakHashMap<>();

    private final List<Task2.Listener> listeners = new ArrayList<>();

    private BugReportScreen() {
    }

    public static BugReportScreen forActivity(Activity activity) {
        synchronized (screens) {
            BugReportScreen screen = screens.get(activity);
            if (screen == null) {
                screen = new BugReportScreen();
                screens.put(activity, screen);
                activity.getApplication().registerActivityLifecycleCallbacks(screen);
            }
            return screen;
        }
    }

    public void register(Task2.Listener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (screens) {
            // Callbacks are registered on the whole application, so every activity's stop arrives
            // here; only the screen's own activity proceeds.
            if (screens.get(activity) != this) {
                return;
            }
            screens.remove(activity);
        }
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        List<Task2.Listener> registered;
        synchronized (listeners) {
            // Copied and cleared under the lock, then cancelled outside it, so cancel code never
            // runs while the lock is held.
            registered = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Task2.Listener listener : registered) {
            listener.cancel();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
