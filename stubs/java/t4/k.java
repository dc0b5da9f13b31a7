// Stand-in for Firebase Remote Config's fetch metadata client (ConfigMetadataClient, minified t4.k; not served):
// the last fetch status and time and the realtime stream's backoff, kept in the given preferences (a) under the lock (b).
package t4;

import android.content.SharedPreferences;

import java.util.Date;

public class k {
    /** No backoff: the realtime stream may connect at once. */
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public k(SharedPreferences a) {
        this.a = a;
    }

    /** The realtime stream's current backoff (failed streams and when it ends). */
    public Backoff currentBackoff() {
        synchronized (b) {
            return new Backoff(a.getInt("num_failed_realtime_streams", 0),
                    new Date(a.getLong("realtime_backoff_end_time_in_millis", f.getTime())));
        }
    }

    public static final class Backoff {
        public final int failedStreams;
        public final Date endTime;

        Backoff(int failedStreams, Date endTime) {
            this.failedStreams = failedStreams;
            this.endTime = endTime;
        }
    }

    /** Sets the realtime stream's failed-connection count and the end of its backoff. */
    public void e(int numFailedStreams, Date backoffEndTime) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }

    /** Records the last fetch as failed. */
    public void f() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** Records the last fetch as throttled. */
    public void g() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 2).apply();
        }
    }
}
