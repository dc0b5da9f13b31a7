package app.files;

import java.io.File;

/**
 * A downloaded file of an asset.
 */
public final class DownloadedAsset {
    public final long id;
    public final File file;

    public DownloadedAsset(long id, File file) {
        this.id = id;
        this.file = file;
    }
}
