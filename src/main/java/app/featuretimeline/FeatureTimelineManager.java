package app.featuretimeline;

import java.util.Map;
import java.util.TreeMap;

/**
 * The timeline of feature use in this session: records by time (milliseconds), oldest first; a
 * record at an existing time replaces it.
 */
public final class FeatureTimelineManager {
    private static final FeatureTimelineManager INSTANCE = new FeatureTimelineManager();

    private final TreeMap<Long, Object> records = new TreeMap<>();

    private FeatureTimelineManager() {
    }

    public static FeatureTimelineManager getInstance() {
        return INSTANCE;
    }

    public synchronized void record(long timestamp, Object record) {
        records.put(timestamp, record);
    }

    public synchronized Map<Long, Object> getRecords() {
        return new TreeMap<>(records);
    }

    public synchronized void clear() {
        records.clear();
    }
}
