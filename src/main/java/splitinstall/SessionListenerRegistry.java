package splitinstall;

import remote.RemoteLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * The listeners of split-install session states, with the installer that ingests downloaded
 * splits before they are told.
 */
public final class SessionListenerRegistry {

    /** Told each change of a split-install session. */
    public interface Listener {
        void onStateUpdate(SessionState state);
    }

    public final RemoteLogger logger = new RemoteLogger("SplitInstallListenerRegistry");
    public final Object installerProvider;
    private final Set<Listener> listeners = new HashSet<>();

    public SessionListenerRegistry(SplitInstallerProvider installerProvider) {
        this.installerProvider = installerProvider;
    }

    public synchronized void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    /** A copy is iterated, so a listener may unregister while it is told. */
    public void notifyListeners(SessionState state) {
        Set<Listener> copy;
        synchronized (this) {
            copy = new HashSet<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onStateUpdate(state);
        }
    }
}
