package splitinstall;

/**
 * Installs the split files of a downloaded session into the running app.
 */
public interface SplitInstaller {
}
