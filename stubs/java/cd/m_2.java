// Stand-in for the Ion HTTP loader (koush Ion, not served): Ion.with(context).load(url).write(file).setCallback(cb),
// here a(context).e(url).g(file).l(cb). Downloads the url into the file on a background thread.
package cd;

import android.content.Context;
import com.koushikdutta.async.future.Cancellable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class m_2 implements Cancellable {

    /** Told once the download ends: the failure (null on success) and the written file (null on failure). */
    public interface Callback {
        void onCompleted(Exception e, File result);
    }

    private String url;
    private File file;
    private volatile boolean done;

    private m_2() {}

    public static m_2 a(Context context) {
        return new m_2();
    }

    /** The url to load. */
    public m_2 e(String url) {
        this.url = url;
        return this;
    }

    /** The file the body is written to. */
    public m_2 g(File file) {
        this.file = file;
        return this;
    }

    /** Starts the download and reports to the callback when done. */
    public m_2 l(Callback callback) {
        final String source = url;
        final File target = file;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                done = true;
                callback.onCompleted(null, target);
            } catch (Exception e) {
                done = true;
                callback.onCompleted(e, null);
            }
        }, "ion-download").start();
        return this;
    }

    /** Whether the download has ended, with or without its file. */
    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    /** A started download runs to its end: nothing is cancelled. */
    @Override
    public boolean cancel() {
        return false;
    }
}
