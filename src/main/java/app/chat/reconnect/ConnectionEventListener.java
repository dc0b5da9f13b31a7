/*
 * Lets a connection state react to ConnectionStateManager events by overriding only the callbacks
 * it needs, while every other callback stays a no-op. Each callback receives the manager, and some
 * also carry a SendbirdException, a ConnectionState2, a LogoutReason, a login command or a
 * callback. getName gives each implementation a label taken from its class, and onEntered chains
 * two of the other callbacks in a fixed order.
 */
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
 * reconnecting, session and user changes. Every method has an empty default body: a state
 * overrides only the events it reacts to, and calls super first.
 */
public interface ConnectionEventListener {

    default void onConnectionStarted(ConnectionStateManager connectionManager) {
    }

    default void onConnected(ConnectionStateManager manager) {
    }

    default void onDisconnected(ConnectionStateManager manager) {
    }

    default void onDisconnectStarted(ConnectionStateManager manager) {
    }

    default void onConnectionReset(ConnectionStateManager manager) {
    }

    /**
     * Two onConnectionFailed overloads exist; this one takes no ConnectionState2, and overriding
     * one of them leaves the other a no-op.
     */
    default void onConnectionFailed(ConnectionStateManager manager, SendbirdException e) {
    }

    default void onReconnectStarted(ConnectionStateManager manager, ConnectionState2 source) {
    }

    default void onReconnectSucceeded(ConnectionStateManager connectionManager) {
    }

    /**
     * The default label is the implementing class's simple name, for example "ReconnectingState"
     * for a class of that name.
     */
    default String getName() {
        return getClass().getSimpleName();
    }

    default void onReconnectionAborted(ConnectionStateManager connectionManager) {
    }

    default void onSessionExpired(ConnectionStateManager connectionManager) {
    }

    default void onSessionRefreshed(ConnectionStateManager connectionManager) {
    }

    /**
     * Receives the new reconnecting flag as a boolean instead of separate start and stop
     * callbacks.
     */
    default void onReconnectionChanged(ConnectionStateManager connectionManager, boolean reconnecting) {
    }

    default void onUserUpdated(ConnectionStateManager connectionManager, LoginBaseCommand userUpdateCommand) {
    }

    default void onReconnectFailed(ConnectionStateManager manager, ConnectionState2 state, SendbirdException exception) {
    }

    default void onConnectionEnded(ConnectionStateManager manager) {
    }

    default void onCommandReceived(ConnectionStateManager connectionManager, ConnectCallback callback) {
    }

    default void onStateChanged(ConnectionStateManager manager, LogoutReason state, EventCallback callback) {
    }

    /**
     * This overload also receives the ConnectionState2 involved in the failure; it is separate
     * from the two-argument onConnectionFailed.
     */
    default void onConnectionFailed(ConnectionStateManager manager, ConnectionState2 state, SendbirdException e) {
    }

    default void onConnectionCancelled(ConnectionStateManager manager) {
    }

    default void onConnectionClosed(ConnectionStateManager manager) {
    }

    default void onConnectionTimeout(ConnectionStateManager manager) {
    }

    default void onRetryRequested(ConnectionStateManager manager) {
    }

    /**
     * A separate method from onResume below, so overriding one does not cover the other.
     */
    default void onResumed(ConnectionStateManager manager) {
    }

    default void onNetworkLost(ConnectionStateManager manager) {
    }

    default void onPingReceived(ConnectionStateManager manager) {
    }

    default void onConnect(ConnectionStateManager manager) {
    }

    default void onConnectionAttempt(ConnectionStateManager manager) {
    }

    default void onResume(ConnectionStateManager manager) {
    }

    default void onConnectionAborted(ConnectionStateManager manager) {
    }

    default void onReconnectAbandoned(ConnectionStateManager manager) {
    }

    default void onEnterBackground(ConnectionStateManager manager) {
    }

    default void onReconnectReset(ConnectionStateManager manager) {
    }

    default void onSocketClosedUnexpectedly(ConnectionStateManager manager) {
    }

    default void onLeave(ConnectionStateManager manager) {
    }

    default void onEnter(ConnectionStateManager manager) {
    }

    /** A state's work on being entered, written as onConnectionAttempt or onConnect. */
    default void onEntered(ConnectionStateManager manager) {
        // Order matters: onConnectionAttempt runs before onConnect, and an implementation that
        // overrides onEntered skips both unless it calls super.
        onConnectionAttempt(manager);
        onConnect(manager);
    }
}
