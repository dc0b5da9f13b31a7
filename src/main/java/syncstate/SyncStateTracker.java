/*
 * Keeps one process-wide session-sync state, DISABLED until updated, and hands each update to all
 * listeners on the caller's thread.
 */
package syncstate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The current session-sync state, and who follows it.
 */
public final class SyncStateTracker {
    private static volatile SyncState current = SyncState.DISABLED;
    public static final List<Consumer<SyncState>> listeners = new CopyOnWriteArrayList<>();

    private SyncStateTracker() {
    }

    public static SyncState current() {
        return current;
    }

    public static void update(SyncState state) {
        // Set first, so listeners calling current() see it; repeating a state still notifies.
        current = state;
        for (Consumer<SyncState> listener : listeners) {
            listener.accept(state);
        }
    }
}
