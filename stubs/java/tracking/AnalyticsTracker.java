/*
 * Stand-in for the Google Analytics (v4) tracker, under the name the app's imports give it
 * (play-services-analytics is not served by a registry). Hits are kept in memory; nothing is sent.
 */
package tracking;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsTracker {

    /** The flag the app sets on its tracker at start; the stand-in only keeps it. */
    public boolean a;

    public final List<Map<String, String>> hits = new CopyOnWriteArrayList<>();

    public void send(Map<String, String> hit) {
        if (hit != null) {
            hits.add(hit);
        }
    }
}
