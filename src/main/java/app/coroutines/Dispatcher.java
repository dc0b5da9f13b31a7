package app.coroutines;

/**
 * Runs tasks somewhere (a thread, a looper); isDispatchNeeded says whether a task for this context
 * must be handed over rather than run in place.
 */
public abstract class Dispatcher {
    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public abstract void dispatch(Object context, Runnable task);
}
