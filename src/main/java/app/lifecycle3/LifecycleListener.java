package app.lifecycle3;

/**
 * Callbacks for lifecycle events, one method per event.
 */
public interface LifecycleListener {
    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
