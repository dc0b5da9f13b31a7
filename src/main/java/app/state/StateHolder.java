package app.state;

import java.util.HashMap;
import java.util.Map;

/**
 * A feature's state (state: 0 not started, 1 started) with the values it keeps meanwhile; clear
 * drops the values.
 */
public class StateHolder {
    public volatile int state;
    public final Map<String, Object> values = new HashMap<>();

    public synchronized void clear() {
        values.clear();
    }
}
