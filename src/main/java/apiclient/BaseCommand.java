package apiclient;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A connection made of two client connections: this one's result (connectionResult) and the
 * other's (pendingResult). Once both are known it completes: connected when both succeeded, else
 * failed with the first failure. Callers hold lock while they change its state.
 */
public class BaseCommand {

    /** Told how the combined connection ends. */
    public interface Listener {
        void onConnected(Bundle connectionHint);

        void onFailed(ConnectionResult result);

        void onSuspended(int cause);
    }

    public final Lock lock = new ReentrantLock();
    public final Listener listener;
    public Bundle connectionHint;
    public ConnectionResult connectionResult;
    public ConnectionResult pendingResult;
    /** Set by the first suspension reported while the other connection is up. */
    public boolean suspended;

    public BaseCommand(Listener listener) {
        this.listener = listener;
    }

    /** Completes the command once both results are in; call with the lock held. */
    public static void maybeComplete(BaseCommand command) {
        ConnectionResult own = command.connectionResult;
        ConnectionResult other = command.pendingResult;
        if (own == null || other == null) {
            return;
        }
        if (own.isSuccess() && other.isSuccess()) {
            command.listener.onConnected(command.connectionHint);
        } else {
            command.listener.onFailed(own.isSuccess() ? other : own);
        }
    }

    /**
     * A suspension not absorbed by the caller drops both results and is passed on; byClient tells
     * whether the client itself disconnected.
     */
    public static void handleSuspension(BaseCommand command, int cause, boolean byClient) {
        command.connectionResult = null;
        command.pendingResult = null;
        command.connectionHint = null;
        if (!byClient) {
            command.listener.onSuspended(cause);
        }
    }
}
