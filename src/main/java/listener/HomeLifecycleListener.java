package listener;

import install.InstallStatus;

/**
 * Told each change of an in-app update's install state.
 */
public interface HomeLifecycleListener {
    void onStateUpdate(InstallStatus state);
}
