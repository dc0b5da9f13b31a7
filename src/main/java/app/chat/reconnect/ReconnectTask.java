/*
 * Runs one scheduled reconnect attempt for a ReconnectingState. It logs the delay it was scheduled
 * with, optionally copies the access token into the app info key, then calls tryReconnect on the
 * manager. A SendbirdException goes back to the ReconnectingState as a connection failure.
 */
package app.chat.reconnect;

import app.logging2.Logger2;

import com.sendbird.android.exception.SendbirdException;

import connection.state.ConnectionStateManager;

import java.util.TimerTask;

public final class ReconnectTask extends TimerTask {
    /**
     * Read only for the log message in run.
     */
    public final float delayMs;
    public final ReconnectingState manager;
    public final ConnectionStateManager connection;
    public final boolean resync;

    public ReconnectTask(float delayMs, boolean resync, ConnectionStateManager connection, ReconnectingState manager) {
        this.delayMs = delayMs;
        this.resync = resync;
        this.connection = connection;
        this.manager = manager;
    }

    @Override
    public void run() {
        ConnectionStateManager conn = this.connection;
        try {
            Logger2.logDebug("scheduled tryReconnect after " + this.delayMs + " ms");
            // With resync set, the key is refreshed from the current access token before the
            // attempt.
            if (this.resync) {
                conn.getAppInfo().setKey(conn.getConnectInfo().getAccessToken());
            }
            conn.tryReconnect();
        } catch (SendbirdException e) {
            ReconnectReason reason = ReconnectReason.instance;
            this.manager.handleConnectionFailed(conn, e, reason);
        }
    }
}
