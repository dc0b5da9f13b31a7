// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler, minified t4.h; not served): nothing is
// fetched from outside the process, so a fetch completes at once with no new values and is recorded as successful
// in the metadata client (g).
package t4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

public class h {
    public final k g;

    public h(k g) {
        this.g = g;
    }

    /** Fetches when the cached values are older than the interval; the stand-in has nothing to fetch. */
    public Task<Void> c(Task<?> cachedFetchTask, long minimumFetchIntervalInSeconds, Map<String, ?> customHttpHeaders) {
        synchronized (g.b) {
            g.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", new Date().getTime()).apply();
        }
        return Tasks.forResult(null);
    }
}
