package splitcompat;

import splitinstall.SplitInstaller;

import java.util.concurrent.Executor;

/**
 * The split installer of SplitCompat mode: downloaded split files are ingested on its executor.
 */
public final class SplitIngestor implements SplitInstaller {
    public final Executor executor;

    public SplitIngestor(Executor executor) {
        this.executor = executor;
    }
}
