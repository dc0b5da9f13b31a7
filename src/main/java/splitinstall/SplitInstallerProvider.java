package splitinstall;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Gives the split installer of the running app: none until one is set (SplitCompat installs one).
 */
public final class SplitInstallerProvider {
    public final AtomicReference<SplitInstaller> installer = new AtomicReference<>();

    public SplitInstaller get() {
        return installer.get();
    }
}
