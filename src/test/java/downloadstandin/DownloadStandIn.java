/*
 * Stand-in for the phone's download service behind DownloadManager: on a phone the system fetches an enqueued
 * request's URI into its destination while the app polls the request's row; Robolectric's DownloadManager keeps the
 * request and never fetches it, so its row stays pending. Here enqueue fetches the URI (the backend stand-in on
 * 127.0.0.1 serves the files), writes it to the request's destination file and marks the row successful with its
 * size, or failed when the fetch fails. Named in robolectric.properties, so every test and the walk have it.
 */
package downloadstandin;

import android.app.DownloadManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@Implements(DownloadManager.class)
public class DownloadStandIn extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest row = Shadow.extract(request);
        row.setStatus(DownloadManager.STATUS_RUNNING);
        try {
            long size = fetch(row.getUri(), row.getDestination());
            row.setTotalSize(size);
            row.setBytesSoFar(size);
            row.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (IOException | RuntimeException failed) {
            if (row.getDestination() != null && row.getDestination().getPath() != null) {
                new File(row.getDestination().getPath()).delete();
            }
            row.setStatus(DownloadManager.STATUS_FAILED);
        }
        return id;
    }

    /** The URI's body written to the destination file; its length. */
    private static long fetch(Uri from, Uri to) throws IOException {
        if (to == null || !"file".equals(to.getScheme())) {
            throw new IOException("no file destination: " + to);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(from.toString()).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + from);
            }
            File file = new File(to.getPath());
            long size = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; size += n) {
                    out.write(buffer, 0, n);
                }
            }
            return size;
        } finally {
            connection.disconnect();
        }
    }
}
