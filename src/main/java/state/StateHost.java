package state;

/**
 * Holds a feature's current state; onStateChanged moves it to a new one.
 */
public class StateHost {
    public volatile State current;

    public static void onStateChanged(StateHost host, State state) {
        host.current = state;
    }
}
