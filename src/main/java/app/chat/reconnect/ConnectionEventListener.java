package app.chat.reconnect;

import app.request.ConnectionState2;

import app.chat.command.LoginBaseCommand;

import com.sendbird.android.exception.SendbirdException;

import connection.state.ConnectionStateManager;
import connection.state.LogoutReason;

import callback.ConnectCallback;
import callback.EventCallback;

/**
 * Callbacks for each stage of a ConnectionStateManager's lifecycle: connecting, disconnecting,
 * reconnecting, session and user changes. Every method is abstract, so an implementation must
 * supply all of them, even as empty bodies.
 */
public interface ConnectionEventListener {

    void onConnectionStarted(ConnectionStateManager connectionManager);

    void onConnected(ConnectionStateManager manager);

    void onDisconnected(ConnectionStateManager manager);

    void onDisconnectStarted(ConnectionStateManager manager);

    void onConnectionReset(ConnectionStateManager manager);

    void onConnectionFailed(ConnectionStateManager manager, SendbirdException e);

    void onReconnectStarted(ConnectionStateManager manager, ConnectionState2 source);

    void onReconnectSucceeded(ConnectionStateManager connectionManager);

    /**
     * The only member that receives no manager.
     */
    String getName();

    void onReconnectionAborted(ConnectionStateManager connectionManager);

    void onSessionExpired(ConnectionStateManager connectionManager);

    void onSessionRefreshed(ConnectionStateManager connectionManager);

    void onReconnectionChanged(ConnectionStateManager connectionManager, boolean reconnecting);

    void onUserUpdated(ConnectionStateManager connectionManager, LoginBaseCommand userUpdateCommand);

    void onReconnectFailed(ConnectionStateManager manager, ConnectionState2 state, SendbirdException exception);

    void onConnectionEnded(ConnectionStateManager manager);

    void onCommandReceived(ConnectionStateManager connectionManager, ConnectCallback callback);

    void onStateChanged(ConnectionStateManager manager, LogoutReason state, EventCallback callback);
}
