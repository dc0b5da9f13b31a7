/*
 * Chat connection listener that ignores both outcomes; StartupTask passes it when starting chat.
 */
package app.di2;

import listeners.ChatConnectionListener;

public final class NoOpListener implements ChatConnectionListener {
    @Override
    public final void onConnected() {
    }

    @Override
    public final void onConnectFailed() {
    }
}
