// Stand-in for Firebase Remote Config's realtime HTTP client (ConfigRealtimeHttpClient, minified t4.m_2; not served):
// the stream connection's retry budget (c), running flag and backoff kept in the metadata client (o). Nothing in the
// process listens for config updates (the app's BackgroundJob names it app.fetch.ConfigFetchScheduler), so an error stops the retries and a notification stream is read to its end.
package t4;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.Executor;

public class m_2 {
    public int c = 8;
    public final k o;
    /** The installations client the stream's id and token come from, and the executor the connection runs on. */
    public final Object installations;
    public final Executor executor;
    private boolean running;

    public m_2(k o, Object installations, Executor executor) {
        this.o = o;
        this.installations = installations;
        this.executor = executor;
    }

    public k getBackoffStore() {
        return o;
    }

    /** Whether a stream may be opened: none running and retries left. */
    public synchronized boolean canFetch() {
        return !running && c > 0;
    }

    /** The stream is tried again once the backoff ends. */
    public void retryLater() {
        h();
    }

    public synchronized void i(boolean running) {
        this.running = running;
    }

    /** The reader of the notifications the opened stream sends. */
    public a k(HttpURLConnection connection) {
        return new a(connection);
    }

    /** Counts one more failed stream and backs off exponentially (one minute doubled per failure, at most a day). */
    public void l(Date now) {
        synchronized (o.b) {
            int failed = o.a.getInt("num_failed_realtime_streams", 0) + 1;
            long backoff = Math.min(60_000L << Math.min(failed, 10), 24L * 60 * 60 * 1000);
            o.e(failed, new Date(now.getTime() + backoff));
        }
    }

    /** A non-retryable error: the stream is not retried. */
    public synchronized void g() {
        c = 0;
    }

    /** A retryable end of the stream: one retry of the budget is used. */
    public synchronized void h() {
        if (c > 0) {
            c--;
        }
    }

    public static void b(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        connection.disconnect();
        try {
            connection.getInputStream().close();
        } catch (IOException ignored) {
        }
        InputStream error = connection.getErrorStream();
        if (error != null) {
            try {
                error.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Whether a stream answered with this status may be tried again. */
    public static boolean d(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    /** The message of a 403 answer's body (its text), or a generic message when the body can't be read. */
    public static String f(InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server, access is forbidden.";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server, access is forbidden.";
        }
        return text.length() == 0 ? "Unable to connect to the server, access is forbidden." : text.toString();
    }

    /** Reads the stream's notifications until the server closes it. */
    public static final class a {
        private final HttpURLConnection connection;

        a(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void G() {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                do {
                    line = reader.readLine();
                } while (line != null);
            } catch (IOException ignored) {
            }
        }
    }
}
