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

    // Swipes and taps on a listener's view (the partial survey's gestures); nothing by default
    default void onSwipeRight() {
    }

    default void onSwipeLeft() {
    }

    default void onSwipeUp() {
    }

    default void onSwipeDown() {
    }

    default void onSingleTap() {
    }
}
