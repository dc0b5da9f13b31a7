package mirror;

import java.io.File;

/**
 * A copy of a master file; once its file is ready, master and file are set and onReady runs.
 */
public class SlaveFile {
    public MasterFile master;
    public File file;
    public Runnable onReady;

    public SlaveFile(Runnable onReady) {
        this.onReady = onReady;
    }
}
