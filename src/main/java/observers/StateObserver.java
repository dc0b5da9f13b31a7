package observers;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Follows a feature's state on its own executor: onStarted and onStopped give the callbacks to
 * run (null for none).
 */
public class StateObserver {
    public final Executor executor;
    public final Function0<Object> onStarted;
    public final Function0<Object> onStopped;

    public StateObserver(Executor executor, Function0<Object> onStarted, Function0<Object> onStopped) {
        this.executor = executor;
        this.onStarted = onStarted;
        this.onStopped = onStopped;
    }
}
