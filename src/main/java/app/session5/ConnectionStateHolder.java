/*
 * Process-wide holder of the current connection state that reports an event when the state becomes
 * disconnected or connected.
 */
package app.session5;

import app.connection.ConnectionState2;
import app.features2.ChannelDatabase;
import app.features2.ChannelManager;
import app.review.SdkUtils;
import app.session3.ConnectedState;
import app.session3.DisconnectedState;

import kotlin.Unit;

public final class ConnectionStateHolder {
    public static final ConnectionStateHolder instance = new ConnectionStateHolder();
    /**
     * volatile lets readers see the latest state without taking the lock.
     */
    public static volatile ConnectionState2 state;

    public final void setState(ConnectionState2 connectionStates) {
        synchronized (this) {
            state = connectionStates;
            // Any DisconnectedState instance counts, while connected is matched by equality with
            // the single ConnectedState; other states are stored without reporting.
            if (connectionStates instanceof DisconnectedState) {
                SdkUtils.reportEvent(ChannelManager.INSTANCE);
            } else if (connectionStates.equals(ConnectedState.INSTANCE)) {
                SdkUtils.reportEvent(ChannelDatabase.INSTANCE);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
