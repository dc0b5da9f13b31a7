package app.feedback2;

/**
 * Receives the screen's touch events while attached (the events come as MotionEvents).
 */
public interface TouchListener {
    void onTouch(Object motionEvent);

    void attach();

    void release();

    boolean isActive();
}
