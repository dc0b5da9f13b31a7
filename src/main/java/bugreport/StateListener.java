package bugreport;

/** Told when a report state is built (null when none could be). */
public interface StateListener {
    void onStateReady(Object state);
}
