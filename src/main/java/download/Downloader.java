package download;

import android.content.Context;

/**
 * Entry point of file downloads: a download is set up on the holder made for a context.
 */
public final class Downloader {
    private Downloader() {
    }

    public static ContextHolder with(Context context) {
        return new ContextHolder(context);
    }
}
