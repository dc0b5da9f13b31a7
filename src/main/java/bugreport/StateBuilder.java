package bugreport;

import java.lang.ref.WeakReference;

/**
 * Builds a report state from parts that finish one by one: pendingCount parts are still
 * outstanding, and the listener, held weakly, is told once none is left.
 */
public class StateBuilder {
    public int pendingCount;
    public WeakReference<StateListener> listenerRef;
    public Object state;

    public StateBuilder(StateListener listener) {
        this.listenerRef = listener == null ? null : new WeakReference<>(listener);
    }

    /** Tells the listener the built state once no part is outstanding; a null listener is skipped. */
    public static void notifyListener(StateBuilder builder, StateListener listener) {
        if (builder.pendingCount <= 0 && listener != null) {
            listener.onStateReady(builder.state);
        }
    }
}
