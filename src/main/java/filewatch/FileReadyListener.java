package filewatch;

import java.io.File;

/** Told when a file it waits for has been written and can be read. */
public interface FileReadyListener {
    void onFileReady(File file);
}
