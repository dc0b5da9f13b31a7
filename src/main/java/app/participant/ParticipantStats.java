/*
 * Plain holder of three participant counters, a timestamp field and a concurrent map; it contains
 * no update logic.
 */
package app.participant;

import java.util.concurrent.ConcurrentHashMap;

public final class ParticipantStats {
    public int activeCount;
    public int pendingCount;
    public int failureCount;
    public long lastUpdatedMillis;
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
