/*
 * Lists the direct entries of a directory, sorted by path; kind is kept but files() does not read
 * it.
 */
package app.database;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kind 0: the files directly inside a directory (none when it is missing). */
public final class FileSource {
    public final int kind;
    public final File directory;

    public FileSource(int kind, File directory) {
        this.kind = kind;
        this.directory = directory;
    }

    public List<File> files() {
        // listFiles gives null for a missing path, a non-directory or an I/O error, which all
        // yield the empty list.
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return Collections.emptyList();
        }
        List<File> result = new ArrayList<>(Arrays.asList(files));
        // File's natural order compares path names, so the result does not depend on the file
        // system's listing order.
        Collections.sort(result);
        return result;
    }
}
