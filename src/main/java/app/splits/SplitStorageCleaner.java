package app.splits;

import java.io.File;
import java.io.IOException;
import java.util.Set;

/**
 * Removes the files of installed splits from the app's split storage directory (one file per
 * split, named by the split).
 */
public class SplitStorageCleaner {
    public final File directory;

    public SplitStorageCleaner(File directory) {
        this.directory = directory;
    }

    public void removeSplits(Set<String> splits) throws IOException {
        for (String split : splits) {
            File file = new File(directory, split + ".apk");
            if (file.exists() && !file.delete()) {
                throw new IOException("Could not delete split " + split);
            }
        }
    }
}
