package app.dispatcher;

import features.ActionDispatcher;

/** Hands SDK events (bug-report state changes, ...) to their subscribers, through the SDK's action bus. */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Object event) {
        ActionDispatcher.getInstance().dispatch(event);
    }
}
