package statestore;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import state.State;

/**
 * A feature's state and the observers that follow it.
 */
public class StateStore {
    public final Set<Object> listeners = Collections.synchronizedSet(new LinkedHashSet<>());
    private volatile State state;

    public State currentState() {
        return state;
    }

    public void update(State newState) {
        this.state = newState;
    }
}
