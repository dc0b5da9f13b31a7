package tasks;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Task listeners tied to an activity: when the activity stops, each registered listener is
 * cancelled, so no result reaches a screen that is gone.
 */
public final class ListenerRegistry implements DefaultLifecycleObserver {
    private static final Map<Activity, ListenerRegistry> REGISTRIES = new WeakHashMap<>();

    private final List<Task2.Listener> listeners = new ArrayList<>();

    private ListenerRegistry() {
    }

    /** The activity's registry, made (and tied to its lifecycle) the first time it is asked for. */
    public static synchronized ListenerRegistry forActivity(Activity activity) {
        ListenerRegistry registry = REGISTRIES.get(activity);
        if (registry == null) {
            registry = new ListenerRegistry();
            REGISTRIES.put(activity, registry);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(registry);
            }
        }
        return registry;
    }

    public synchronized void register(Task2.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        List<Task2.Listener> stopped;
        synchronized (this) {
            stopped = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Task2.Listener listener : stopped) {
            listener.cancel();
        }
    }
}
