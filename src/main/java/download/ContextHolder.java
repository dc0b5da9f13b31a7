/*
 * Callers set the URL before downloadTo, because the worker thread reads url only when the copy
 * begins. The worker streams the body and posts each progress percentage to the main looper. On
 * success or failure it posts one finish, which records the outcome, sets the finished flag, tells
 * every queued listener and drops them. addListener reads that flag to choose between queueing a
 * listener and answering it at once, and notify picks the callback from the recorded error.
 */
package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One download of a URL into a file, for a context. The copy runs on its own thread; progress (in
 * percent) goes to the progress bar held weakly, and listeners hear the end on the main thread. A
 * listener added after the end hears it at once.
 */
public final class ContextHolder {
    public final Context context;
    public String url;
    /**
     * Read on the main thread at each progress update; a cleared reference, or one that is not a
     * ProgressBar, skips the update.
     */
    public WeakReference progressBarRef;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private File file;
    /**
     * Null after a successful finish; notify reads it to choose between the two callbacks.
     */
    private Exception error;
    /**
     * Volatile, so addListener sees the flag that finish sets on the main thread, whatever thread
     * calls it.
     */
    private volatile boolean finished;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public ContextHolder setUrl(String url) {
        this.url = url;
        return this;
    }

    /** Starts copying the URL's body into target; a failed copy deletes the partial file. */
    public ContextHolder downloadTo(File target) {
        this.file = target;
        Thread thread = new Thread(() -> {
            try {
                copy(target);
                mainHandler.post(() -> finish(null));
            } catch (Exception e) {
                // Removes the target so a failed download leaves no partial file, even when the
                // failure came before anything was written.
                target.delete();
                mainHandler.post(() -> finish(e));
            }
        }, "file-download");
        thread.start();
        return this;
    }

    public ContextHolder addListener(Listener listener) {
        if (finished) {
            notify(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    private void copy(File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // A status outside 200–299 fails the download; for example, a 404 throws before the
            // target file is opened.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // This is -1 when the server sends no length; total is then not positive and no
            // progress is posted.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Multiplying before dividing in long arithmetic keeps precision; for
                        // example, 4096 of 16384 bytes gives 25.
                        int percent = (int) (done * 100 / total);
                        mainHandler.post(() -> showProgress(percent));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void showProgress(int percent) {
        Object bar = progressBarRef == null ? null : progressBarRef.get();
        if (bar instanceof ProgressBar) {
            ((ProgressBar) bar).setProgress(percent);
        }
    }

    private void finish(Exception failure) {
        // error is written before the volatile finished, so a listener answered at once by
        // addListener reads the final outcome.
        error = failure;
        finished = true;
        for (Listener listener : listeners) {
            notify(listener);
        }
        // Clearing the list means each queued listener hears the end once; later listeners go
        // through addListener's immediate path instead.
        listeners.clear();
    }

    private void notify(Listener listener) {
        if (error == null) {
            listener.onDownloadComplete(file);
        } else {
            listener.onDownloadFailed(error);
        }
    }

    /** Hears how a download ended. */
    public interface Listener {
        void onDownloadComplete(File file);

        void onDownloadFailed(Exception error);
    }
}
