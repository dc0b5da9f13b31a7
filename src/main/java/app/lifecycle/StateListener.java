package app.lifecycle;

/** Told when the work it listens to starts, pauses and stops. */
public interface StateListener {
    void onStarted();

    void onPaused();

    void onStopped();
}
