package app.ipc;

import android.util.SparseArray;

import app.binder.MessengerWrapper;

/**
 * A connection to a bound service by messenger. state: 0 idle, 1 binding, 2 connected, 3 closing,
 * 4 closed. Requests wait in pendingRequests until answered, failed or timed out.
 */
public class MessengerConnection {
    public final Client client;
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public MessengerWrapper messenger;
    public int state;
    public String failure;

    public MessengerConnection(Client client) {
        this.client = client;
    }

    /** Fails every waiting request and closes the connection. */
    public synchronized void fail(int code, String message) {
        this.failure = message;
        this.state = 4;
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(new IllegalStateException(code + ": " + message));
        }
        pendingRequests.clear();
    }

    /** Starts closing the connection once nothing waits on it. */
    public synchronized void unbindIfIdle() {
        if (state == 2 && pendingRequests.size() == 0) {
            state = 3;
        }
    }

    /** The client the connection works for; its executor runs the connection's tasks. */
    public static final class Client {
        public final Object executor;

        public Client(Object executor) {
            this.executor = executor;
        }
    }
}
