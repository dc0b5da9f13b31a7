package app.analytics4;

/**
 * Single shared state that makes the collectors start their counts over.
 */
public final class ResetEvent
extends StateBase {
    public static final ResetEvent INSTANCE = new ResetEvent();
}
