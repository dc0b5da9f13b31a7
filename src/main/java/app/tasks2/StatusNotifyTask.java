package app.tasks2;

import androidx.core.util.Consumer;

import app.ui.callbacks.NetworkStateCallback;

/**
 * Hands a network status change to the owner of a network callback on the main thread. Kind 1: an
 * owner that takes the status (a Consumer of Boolean) gets true when a network came up, false when it
 * was lost; other owners are left alone.
 */
public final class StatusNotifyTask implements Runnable {
    public final NetworkStateCallback callback;
    public final boolean available;
    public final int kind;

    public StatusNotifyTask(NetworkStateCallback callback, boolean available, int kind) {
        this.callback = callback;
        this.available = available;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        if (kind == 1 && callback.owner instanceof Consumer) {
            ((Consumer<Boolean>) callback.owner).accept(available);
        }
    }
}
