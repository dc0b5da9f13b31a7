/*
 * Keeps the set of install-state listeners and ties the broadcast receiver's life to it. The first
 * registration creates and registers one receiver, and removing the last listener unregisters and
 * drops it. Both methods are synchronized on the registry, so the set and the receiver change
 * together.
 */
package updateclient;

import android.content.Context;
import android.content.IntentFilter;

import app.update.DispatchReceiver;

import listener.HomeLifecycleListener;

import monitoring.PlayCoreLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * The listeners of in-app update install states. While one is registered, a receiver (kind 0)
 * listens for Play's install-status broadcasts and passes this app's states on to all of them.
 */
public final class InstallListenerRegistry {
    public static final String ACTION_INSTALL_STATUS = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";

    public final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateListenerRegistry");
    public final Set<HomeLifecycleListener> listeners = new HashSet<>();

    private final Context context;
    private DispatchReceiver receiver;

    public InstallListenerRegistry(Context context) {
        // Prefers the application context, so the receiver registration is not bound to a
        // shorter-lived context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void registerListener(HomeLifecycleListener listener) {
        logger.debug("registerListener");
        listeners.add(listener);
        // Only one receiver exists at a time; later listeners share it.
        if (receiver == null) {
            receiver = new DispatchReceiver(this, 0);
            context.registerReceiver(receiver, new IntentFilter(ACTION_INSTALL_STATUS));
        }
    }

    public synchronized void unregisterListener(HomeLifecycleListener listener) {
        logger.debug("unregisterListener");
        listeners.remove(listener);
        // Removing a listener that was never added changes nothing; the receiver goes only once
        // the set is empty.
        if (listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
