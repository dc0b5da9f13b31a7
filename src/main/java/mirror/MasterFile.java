package mirror;

import java.io.File;

/** The file a slave copy mirrors. */
public class MasterFile {
    public final File file;

    public MasterFile(File file) {
        this.file = file;
    }
}
